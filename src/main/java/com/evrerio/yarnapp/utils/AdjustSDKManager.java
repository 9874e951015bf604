/*
 * Keeps the Adjust configuration constants and event tokens in one place. It sends an event by
 * wrapping a token in an AdjustEvent and passing it to Adjust.trackEvent.
 */
package com.evrerio.yarnapp.utils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

public class AdjustSDKManager {

    // Adjust App ID & env setup
    public static final String ADJUST_APP_TOKEN = "YOUR_ADJUST_APP_TOKEN";
    public static final String ADJUST_ENVIRONMENT = "production";
    public static final String USER_ID = "userId";

    /**
     * Adjust tokens on various events
     */
    public static final String EVENT_SUBS_SUCCESS_WEEKLY = "YOUR_WEEKLY_EVENT_TOKEN";
    public static final String EVENT_SUBS_SUCCESS_MONTHLY = "YOUR_MONTHLY_EVENT_TOKEN";
    public static final String EVENT_SUBS_SUCCESS_YEARLY = "YOUR_YEARLY_EVENT_TOKEN";
    public static final String EVENT_SUBSCRIBED = "YOUR_SUBSCRIBED_EVENT_TOKEN";

    /**
     * No revenue or parameters are attached, so the event carries only its token.
     */
    public static void sendAdjustEvent(String eventToken){
        Adjust.trackEvent(new AdjustEvent(eventToken));
    }
}
