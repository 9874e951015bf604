// Stand-in for the Appboy (Braze) SDK: only the members this app calls.
package com.appboy.ui.inappmessage;

public enum InAppMessageOperation {
    /**
     * The Braze SDK also has DISPLAY_LATER and DISCARD.
     */
    DISPLAY_NOW
}
