/*
 * Runs the launch screen. onCreate builds a presenter, asks it for config on non-tablets, raises a
 * capped review counter and hands strings to the Mixpanel object. It then either has the presenter
 * load stories or calls scheduleOpenNext, whose callback runs openNextScreen. openNextScreen
 * starts CatalogActivity on tablets or ChatActivity otherwise, then finishes this activity;
 * onSplashSkipped reaches it directly.
 */
package com.evrerio.yarnapp.activities.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ae;

import com.evrerio.yarnapp.R;
import com.evrerio.yarnapp.activities.catalog.CatalogActivity;
import com.evrerio.yarnapp.activities.chat.ChatActivity;
import com.evrerio.yarnapp.base.BaseActivity;
import com.evrerio.yarnapp.base.YarnApplication;
import com.evrerio.yarnapp.utils.AppUtils;
import com.evrerio.yarnapp.utils.LocalStorage;
import com.evrerio.yarnapp.utils.Prefs;

import java.util.concurrent.TimeUnit;

import rx.c_2;
import rx.j;

public class SplashActivity extends BaseActivity implements SplashView {

    LocalStorage storage;
    private SplashPresenter presenter;
    private j timerSubscription;
    private com.mixpanel.android.mpmetrics.j mixpanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storage = new LocalStorage(YarnApplication.getInstance());
        // initialise presenter
        presenter = SplashPresenterFactory.create(this);
        if (!AppUtils.isTablet())// request for config file
            presenter.requestConfig();

        // Counts launches up to 2: a stored 0 becomes 1, 1 becomes 2, and 2 or more is left
        // unchanged, so this code never stores a value above 2.
        int count = Prefs.getInt("show_review_dialog");
        if (count < 2) {
            count++;
            Prefs.putInt("show_review_dialog", count);
        }
        // mixpanel
        mixpanel = com.mixpanel.android.mpmetrics.j.a(this, getString(R.string.key_mixpanel));

        // The application_installed flag lets "Application Installed" go out once; after the flag
        // is stored as true, later launches skip it.
        if (!Prefs.getBoolean(this, "application_installed")) {
            mixpanel.b("Application Installed");
            Prefs.putBoolean(this, "application_installed", true);
        }

        ae notificationManager = ae.a(this);
        if (notificationManager.a()) {
            mixpanel.b("Push Notification Received");
        }

        // When the stories or their ids are absent, the presenter loads them and nothing is
        // scheduled, so timerSubscription stays null. In that branch only onSplashSkipped, called
        // through SplashView, leads to openNextScreen.
        if (storage.getStories() == null || storage.getStories().getStoryIds() == null) {
            //show splash till we have the stories
            presenter.loadStories();
        } else {
            scheduleOpenNext();
        }
    }

    private void scheduleOpenNext() {
        // wait for 3 seconds and open the next screen
        timerSubscription = c_2.a(3L, TimeUnit.SECONDS)
                .a((rx.b.b_2<Long>) l -> openNextScreen());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    private void openNextScreen() {
        if (AppUtils.isTablet())
            startActivity(new Intent(this, CatalogActivity.class));
        else
            startActivity(new Intent(this, ChatActivity.class));

        // Finishing removes the splash, so pressing back on the next screen does not return here.
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerSubscription != null)
            timerSubscription.D_();

        if (mixpanel != null) {
            mixpanel.a();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onSplashSkipped() {
        openNextScreen();
    }

}
