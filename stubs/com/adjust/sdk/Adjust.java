// Stand-in for the Adjust SDK: only the members this app calls. Nothing is sent anywhere: the
// config, session parameters and tracked events are kept in memory.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Adjust {
    private static AdjustConfig sConfig;
    private static boolean sResumed;
    private static final Map<String, String> sSessionCallbackParameters = new LinkedHashMap<>();
    private static final List<String> sTrackedEventTokens =
            Collections.synchronizedList(new ArrayList<String>());

    private Adjust() {
    }

    public static void onCreate(AdjustConfig config) {
        sConfig = config;
    }

    public static void onResume() {
        sResumed = true;
    }

    public static void onPause() {
        sResumed = false;
    }

    public static synchronized void addSessionCallbackParameter(String key, String value) {
        sSessionCallbackParameters.put(key, value);
    }

    /** Events are only tracked once onCreate has been given a config, as the SDK requires. */
    public static void trackEvent(AdjustEvent event) {
        if (sConfig != null && event != null) {
            sTrackedEventTokens.add(event.eventToken);
        }
    }

    /** Tokens of the events tracked so far, in order (for tests). */
    public static List<String> getTrackedEventTokens() {
        synchronized (sTrackedEventTokens) {
            return new ArrayList<>(sTrackedEventTokens);
        }
    }
}
