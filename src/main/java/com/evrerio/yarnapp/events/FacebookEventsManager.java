/*
 * Holds the event name strings for subscription events sent to Facebook: one generic subscribe
 * event and one each for weekly, monthly and yearly plans.
 */
package com.evrerio.yarnapp.events;

public class FacebookEventsManager {

    //Facebook Events
    public static final String EVENT_SUBSCRIBED = "Subscribed";
    public static final String EVENT_SUBSCRIPTION_WEEKLY = "Subscribed Weekly";
    public static final String EVENT_SUBSCRIPTION_MONTHLY = "Subscribed Monthly";
    public static final String EVENT_SUBSCRIPTION_YEARLY = "Subscribed Yearly";

}
