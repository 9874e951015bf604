// Stand-in for the Appboy (Braze) SDK: only the members this app calls.
package com.appboy.models.outgoing;

public class AppboyProperties {
    /**
     * Drops the pair; the Braze SDK stores it on the properties.
     */
    public AppboyProperties addProperty(String key, String value) {
        return this;
    }

    public AppboyProperties addProperty(String key, int value) {
        return this;
    }
}
