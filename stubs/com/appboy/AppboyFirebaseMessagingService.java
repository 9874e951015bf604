// Stand-in for the Appboy (Braze) SDK: only the members this app calls.
package com.appboy;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class AppboyFirebaseMessagingService {
    /** Data key that marks a push message as sent by Braze. */
    public static final String BRAZE_MARKER_KEY = "_ab";

    /** True only when the message's data carries the Braze marker key set to "true". */
    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
        if (remoteMessage == null || remoteMessage.getData() == null) {
            return false;
        }
        // Only checks the marker; the Braze SDK also posts the notification.
        return "true".equals(remoteMessage.getData().get(BRAZE_MARKER_KEY));
    }
}
