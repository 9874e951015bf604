/*
 * Builds and posts a local notification each time this receiver gets a broadcast. A broadcast
 * whose isTimer extra is true shows a fixed string resource, URL-decoded. Any other broadcast
 * shows the message saved under last_message in PermanentPreferences, or that same resource when
 * nothing is saved; it unescapes the text as Java and attaches the saved story id to the tap
 * intent. Tapping the notification opens HostActivity through a PendingIntent, and every post uses
 * notification id 100, so a new notification replaces the one already shown.
 */
package com.evrerio.yarnapp.receivers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.evrerio.yarnapp.R;
import com.evrerio.yarnapp.base.YarnApplication;
import com.evrerio.yarnapp.ui.HostActivity;
import com.evrerio.yarnapp.utils.PermanentPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.commons.lang3.StringEscapeUtils;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Overwritten in each onReceive call before it is read, so no text carries over between
     * broadcasts.
     */
    String notificationText = "";

    /**
     * Parses the story id saved as a string under pn_story_id, or returns -1 when none is saved; a
     * saved value that is not a number makes parseInt throw NumberFormatException out of
     * onReceive.
     */
    private int getStoryId() {
        String storyId = PermanentPreferences.getValueForKey("pn_story_id");
        if (!TextUtils.isEmpty(storyId)) {
            return Integer.parseInt(storyId);
        } else {
            return -1;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.i("TAG", "AlarmReceiver");

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(YarnApplication.getContext(), HostActivity.class);
        // CLEAR_TOP drops any activities above an existing HostActivity so that instance receives
        // the intent; NEW_TASK lets it start from outside an activity context.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Notification.Builder builder = new Notification.Builder(YarnApplication.getContext());
        builder.setContentTitle(YarnApplication.getContext().getString(R.string.app_name));

        // A missing isTimer extra counts as false and takes the saved-message branch.
        if (intent.getBooleanExtra("isTimer", false)) {
            notificationText = context.getString(R.string.yarn_local_pn_text);
            try {
                // Turns %XX sequences into characters and '+' into spaces; Java always supports
                // UTF-8, so the catch does not run in practice.
                notificationText = URLDecoder.decode(notificationText, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            notificationText = PermanentPreferences.getValueForKey("last_message");
            Log.i("TAG", "PN text : " + notificationText);
            // Falls back to the string resource when the saved message is null or empty.
            notificationText = TextUtils.isEmpty(notificationText) ? notificationText = context.getString(R.string.yarn_local_pn_text) : notificationText;

            try {
                // Replaces Java escape sequences with real characters, so a saved message holding
                // a backslash followed by n shows a line break.
                notificationText = StringEscapeUtils.unescapeJava(notificationText);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stored as a string, so a missing saved id arrives at HostActivity as "-1".
            notificationIntent.putExtra("storyId", String.valueOf(getStoryId()));
        }

        builder.setContentText(notificationText);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setAutoCancel(true);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // Lets the full text show when the notification is expanded, not just its first line.
        builder.setStyle(new Notification.BigTextStyle().bigText(notificationText));

        // Android O and later drop notifications that have no channel; creating a channel with an
        // id that already exists does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("com.evrerio.yarnapp", "Yarn", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId("com.evrerio.yarnapp");
        }

        // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching PendingIntent takes
        // the new extras, so the most recent storyId is the one delivered on tap.
        PendingIntent pendingIntent = PendingIntent.getActivity(YarnApplication.getContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        // The fixed id 100 makes each post replace the previous notification rather than stack
        // beside it.
        notificationManager.notify(100, builder.build());
    }
}
