// Stand-in for the Firebase instance id service (old API): only the members this app calls. No
// push service refreshes tokens; onTokenRefresh runs when something calls it.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onTokenRefresh() {
    }
}
