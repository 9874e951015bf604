/*
 * On a token refresh, fetches a messaging token for the configured sender with scope "FCM" and
 * passes it to Appboy for push registration. If the fetch throws an IOException, the stack trace
 * is printed and Appboy is not called.
 */
package com.evrerio.yarnapp.firebase;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.io.IOException;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String refreshedToken;
        try {
            refreshedToken = FirebaseInstanceId.getInstance().getToken("YOUR_FCM_SENDER_ID", "FCM");
            Log.i("TAG", "token received");
            Log.i("TAG", "token sent from service : ");
            com.appboy.Appboy.getInstance(getApplicationContext()).registerAppboyPushMessages(refreshedToken);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
