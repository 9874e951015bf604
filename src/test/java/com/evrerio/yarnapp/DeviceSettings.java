package com.evrerio.yarnapp;

import android.provider.Settings;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host's device settings, set before the application is created: a device has an ANDROID_ID, Robolectric none.
 */
public class DeviceSettings implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // The same id the events test expects in the android-id header, so change both together.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3f2a9c71e0b4d856");
    }
}
