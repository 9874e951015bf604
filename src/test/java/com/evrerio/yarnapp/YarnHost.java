package com.evrerio.yarnapp;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.work.impl.WorkManagerInitializer;

import org.robolectric.Robolectric;

/**
 * The host's part of starting the app under Robolectric: the library start-up providers that the manifest
 * declares, which a device creates with the application and Robolectric does not.
 */
final class YarnHost {

    private YarnHost() {
    }

    static void installProviders() {
        Robolectric.setupContentProvider(WorkManagerInitializer.class, "com.evrerio.yarnapp.workmanager-init");
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.evrerio.yarnapp.lifecycle-process");
    }
}
