/*
 * Checks a cold start from the launcher intent. Navigation must land on the splash destination,
 * and the notification channel that application start-up creates must exist.
 */
package com.evrerio.yarnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;

import androidx.test.core.app.ApplicationProvider;

import com.evrerio.yarnapp.ui.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherIntentOpensTheSplashScreenAfterTheApplicationStarted() throws Exception {
        // A settle time of 0 gives the app no extra waiting before the destination is read.
        HostActivity activity = YarnHost.open(YarnHost.launcherIntent(), 0);
        assertEquals(R.id.splashFragment, YarnHost.navController(activity).getCurrentDestination().getId());
        // the last step of YarnApplication.onCreate
        assertNotNull(ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class)
                .getNotificationChannel("audioStoryChannel"));
    }
}
