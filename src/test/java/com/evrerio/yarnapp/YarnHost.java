package com.evrerio.yarnapp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

/**
 * The host's part of starting the app under Robolectric: the start-up providers that the manifest declares
 * (WorkManager, the process lifecycle, Facebook), which a device creates with the application and Robolectric
 * does not.
 */
final class YarnHost {

    private YarnHost() {
    }

    @SuppressWarnings("unchecked")
    static void installProviders() throws Exception {
        // each test starts the app as a new process: WorkManager's singleton outlives Robolectric's reset
        for (String field : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            Field instance = WorkManagerImpl.class.getDeclaredField(field);
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Context context = ApplicationProvider.getApplicationContext();
        for (ProviderInfo provider : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider((Class) Class.forName(provider.name), provider.authority);
        }
    }
}
