package com.evrerio.yarnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import com.evrerio.yarnapp.ui.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherIntentOpensTheSplashScreenAfterTheApplicationStarted() throws Exception {
        YarnHost.installProviders();
        Context context = ApplicationProvider.getApplicationContext();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try (ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class, launcher).setup()) {
            assertEquals(R.id.splashFragment, Navigation.findNavController(controller.get(), R.id.navHostFragment)
                    .getCurrentDestination().getId());
            // the last step of YarnApplication.onCreate
            assertNotNull(context.getSystemService(NotificationManager.class).getNotificationChannel("audioStoryChannel"));
        }
    }
}
