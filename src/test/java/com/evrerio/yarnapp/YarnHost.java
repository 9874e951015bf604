package com.evrerio.yarnapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.evrerio.mammothsdk.Mammoth;
import com.evrerio.yarnapp.db.LocalDb;
import com.evrerio.yarnapp.db.models.GemBalance;
import com.evrerio.yarnapp.ui.HostActivity;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part of running the app under Robolectric: the start-up providers that the manifest declares
 * (WorkManager, the process lifecycle, Facebook), which a device creates with the application and Robolectric
 * does not; the launcher's intent; and time for the app's background work to answer. Also the lookups the
 * tests share: the screen shown, what the content server got, the gems stored.
 */
final class YarnHost {

    private YarnHost() {
    }

    @SuppressWarnings("unchecked")
    static void installProviders() throws Exception {
        // each test starts the app as a new process: WorkManager's singleton outlives Robolectric's reset
        for (String field : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            // NoSuchFieldException here means WorkManager's internals have changed.
            Field instance = WorkManagerImpl.class.getDeclaredField(field);
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Context context = ApplicationProvider.getApplicationContext();
        // Runs after the WorkManager reset: its initializer provider would otherwise find an
        // instance already initialized, which WorkManager rejects.
        for (ProviderInfo provider : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Class.forName throws if a provider that the manifest declares has no class on the
            // test classpath.
            Robolectric.setupContentProvider((Class) Class.forName(provider.name), provider.authority);
        }
    }

    /** The intent the launcher sends. */
    static Intent launcherIntent() {
        Context context = ApplicationProvider.getApplicationContext();
        // Null if the manifest has no launcher activity.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Opens the app with the intent, as the system does, and lets it settle for the given time. */
    static HostActivity open(Intent intent, long millis) throws Exception {
        return start(intent, millis).get();
    }

    /** As {@link #open}, returning the activity's controller, to take the activity on through its lifecycle. */
    static ActivityController<HostActivity> start(Intent intent, long millis) throws Exception {
        // Providers come first, as on a device, where they exist before any activity is created.
        installProviders();
        // setup() takes the activity through create, start, resume and visible.
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class, intent).setup();
        settle(millis);
        return controller;
    }

    /** Runs the main looper while the app's background work (network, timers) answers in real time. */
    static void settle(long millis) throws InterruptedException {
        // Steps of 50 ms: millis = 120 sleeps three times, 150 ms in all. Sleeping lets other
        // threads answer but does not move Robolectric's clock.
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Runs whatever was posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static NavController navController(HostActivity activity) {
        return Navigation.findNavController(activity, R.id.navHostFragment);
    }

    static int destination(HostActivity activity) {
        return navController(activity).getCurrentDestination().getId();
    }

    /** The fragment the navigation host shows. */
    static Fragment currentFragment(HostActivity activity) {
        // The nav host is the activity's primary navigation fragment; its own primary child is the
        // destination on screen.
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** What the content server answers this user (by its Scimo-Local-Id) at the url. */
    static String ask(String url) throws Exception {
        Request request = new Request.Builder().url(url).header("Scimo-Local-Id", Mammoth.getScimoLocalId()).build();
        // try-with-resources closes the response after its body is read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** The gem balance stored in Room (gem_balance), read off the main thread as Room requires. */
    static int storedGems() throws Exception {
        AtomicReference<GemBalance> row = new AtomicReference<>();
        // Room rejects queries on the main thread, so this query runs on its own thread.
        Thread reader = new Thread(() -> row.set(LocalDb.Companion.getInstance(ApplicationProvider.getApplicationContext())
                .gemBalanceDao().getYarnStoreGemBalanceSync()));
        reader.start();
        reader.join();
        // Throws NullPointerException if no gem_balance row exists.
        return row.get().getBalance();
    }

    /** The view under {@code view} that shows the text, or null. */
    static View findText(View view, String text) {
        // contentEquals compares characters, so styled (spanned) text still matches plain text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first, returning the first match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
