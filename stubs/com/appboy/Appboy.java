// Stand-in for the Appboy (Braze) SDK: only the members this app calls. No push or network
// service: the user id and the custom events are kept in memory.
package com.appboy;

import android.content.Context;

import com.appboy.models.outgoing.AppboyProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Appboy {
    private static Appboy sInstance;

    private String mUserId;
    private String mPushToken;
    private final List<String> mCustomEvents = Collections.synchronizedList(new ArrayList<String>());

    private Appboy() {
    }

    public static synchronized Appboy getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Appboy();
        }
        return sInstance;
    }

    public void changeUser(String userId) {
        mUserId = userId;
    }

    public void logCustomEvent(String eventName) {
        mCustomEvents.add(eventName);
    }

    public void logCustomEvent(String eventName, AppboyProperties properties) {
        mCustomEvents.add(properties == null ? eventName : eventName + " " + properties);
    }

    public void registerAppboyPushMessages(String registrationId) {
        mPushToken = registrationId;
    }

    /** The token last given to registerAppboyPushMessages (for tests). */
    public String getPushToken() {
        return mPushToken;
    }

    /** The id last given to changeUser (for tests). */
    public String getUserId() {
        return mUserId;
    }

    /** Events logged so far, as "name" or "name {key=value, ...}" (for tests). */
    public List<String> getLoggedEvents() {
        synchronized (mCustomEvents) {
            return new ArrayList<>(mCustomEvents);
        }
    }
}
