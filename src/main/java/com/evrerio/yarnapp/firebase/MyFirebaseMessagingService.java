/*
 * Receives Firebase Cloud Messaging pushes and lets the Braze SDK handle the ones meant for it.
 * Any other message that carries a notification payload becomes a local notification.
 * sendNotification posts that notification on the "com.evrerio.yarnapp" channel, creating the
 * channel first on Android O and later. Tapping the notification opens HostActivity.
 */
package com.evrerio.yarnapp.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.appboy.AppboyFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evrerio.yarnapp.R;
import com.evrerio.yarnapp.ui.HostActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, HostActivity.class);
        // CLEAR_TOP finishes any activities above an existing HostActivity in the task instead of
        // stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets the pending intent be sent only once, and every notification uses the
        // same request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 ,intent,
                PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "com.evrerio.yarnapp")
                .setSmallIcon(R.mipmap.ic_app_icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From Android O on, a notification without a channel is not shown (the channel AlarmReceiver posts on).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("com.evrerio.yarnapp", "Yarn", NotificationManager.IMPORTANCE_HIGH));
        }
        // The fixed id 0 makes each new notification replace the one still showing instead of
        // adding another.
        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Returns true when Braze recognised and handled the message itself, which keeps it from
        // being shown a second time below.
        boolean bIsBrazeNotification = AppboyFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage);

        // the other messages get the app's own notification, which falls back to the app name when it has no body
        if (!bIsBrazeNotification && remoteMessage != null && remoteMessage.getNotification() != null) {
            // Data-only messages have no notification payload, so they never reach this call and
            // show nothing.
            sendNotification(remoteMessage.getNotification().getBody() == null
                    ? getString(R.string.app_name)
                    : remoteMessage.getNotification().getBody());
        }
    }
}
