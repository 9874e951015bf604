package com.evrerio.yarnapp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.navigation.NavDeepLinkBuilder;

import com.evrerio.yarnapp.R;
import com.evrerio.yarnapp.ui.HostActivity;

public class AppboyCustomReceiver extends BroadcastReceiver {

    /**
     * NEW_TASK is needed because a receiver's context is not an activity; CLEAR_TOP reuses an
     * existing HostActivity and drops whatever sits above it.
     */
    private void openSplashScreen(Context context) {
        Intent intent = new Intent(context, HostActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            String action = intent.getAction();

            Log.i("AppboyCustomReceiver", " action : " + action);

            String packageName = context.getPackageName();
            // Both action names are prefixed with this app's package name, so they only match
            // broadcasts addressed to this package.
            String OPEN_APPBOY_NOTIFICATION_INTENT = packageName + ".intent.APPBOY_NOTIFICATION_OPENED";
            String APPBOY_RECEIVED_INTENT = packageName + ".intent.APPBOY_PUSH_RECEIVED";

            // Act only when the intent reports an opened Appboy notification
            if (OPEN_APPBOY_NOTIFICATION_INTENT.equals(action)) {
                Bundle extras = intent.getExtras();
                if (extras != null) {

                    String url = extras.getString("uri");
                    Log.i("AppboyCustomReceiver", "appboy uri " + url);

                    if (!TextUtils.isEmpty(url) && url.startsWith("yarn://story/")) {

                        String url_ = url.substring(13, url.length());

                        // A uri that is exactly the prefix leaves an empty remainder and opens
                        // nothing.
                        if (!TextUtils.isEmpty(url_)) {
                            String story_id_string = null, episode_number_string = null;

                            // "42/3" gives story "42" and episode "3"; the episode is only logged.
                            // For "42/" the split yields one element, so index 1 throws and the
                            // outer catch swallows it.
                            if (url_.contains("/")) {
                                story_id_string = url_.split("/")[0];
                                episode_number_string = url_.split("/")[1];
                            } else {
                                story_id_string = url_;
                            }

                            Log.i("SplashFragment", " story id : " + story_id_string + "  episode number : " + episode_number_string);

                            Bundle bundle = new Bundle();
                            // A non-numeric id such as "abc" makes parseInt throw, which the outer
                            // catch handles, so no screen opens.
                            bundle.putInt("story_id", Integer.parseInt(story_id_string));

                            // Opens the chat destination with story_id through a PendingIntent.
                            new NavDeepLinkBuilder(context)
                                    .setGraph(R.navigation.nav_main)
                                    .setDestination(R.id.chatFragment)
                                    .setArguments(bundle)
                                    .createPendingIntent().send();
                        }


                    } else {
                        Intent intent_ = new Intent(context, HostActivity.class);
                        intent_.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent_);
                    }

                } else {
                    openSplashScreen(context);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
