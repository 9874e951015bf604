// Stand-in for the Appboy (Braze) SDK: only the members this app calls.
package com.appboy.models;

import android.net.Uri;

public class MessageButton {
    private final Uri mUri;

    public MessageButton(Uri uri) {
        mUri = uri;
    }

    public Uri getUri() {
        return mUri;
    }

    /** "URI" when the button opens its uri, "NONE" when it only closes the message. */
    public String getClickAction() {
        // A String here; the Braze SDK returns a ClickAction enum.
        return mUri != null ? "URI" : "NONE";
    }
}
