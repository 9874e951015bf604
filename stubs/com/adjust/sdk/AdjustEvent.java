// Stand-in for the Adjust SDK: only the members this app calls.
package com.adjust.sdk;

public class AdjustEvent {
    public AdjustEvent(String eventToken) {
    }
}
