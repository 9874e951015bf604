/*
 * Base for the app's activities. onCreate makes the window fullscreen, inflates the layout each
 * subclass returns from getLayout and binds its views with Butter Knife. It also creates the
 * shared preference manager and offers helpers. These log analytics events with value 1, look up a
 * SKU by feature name and store the subscription state.
 */
package com.evrerio.yarnapp.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.evrerio.mammothsdk.Mammoth;
import com.evrerio.mammothsdk.events.Event;
import com.evrerio.mammothsdk.utility.MammothConstants;
import com.evrerio.mammothsdk.utility.PreferencesManager;
import com.evrerio.yarnapp.events.MammothEventsLogger;
import com.evrerio.yarnapp.utils.PermanentPreferences;
import com.evrerio.yarnapp.utils.PreferenceManager;

import java.util.ArrayList;

public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;
    protected PreferenceManager preferenceManager;

    private void hideStatusBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @LayoutRes
    public abstract int getLayout();

    /**
     * Scans every stored SKU; when several contain featureName, the last one wins. Returns an
     * empty string when nothing matches or the list or manager is absent.
     */
    protected String findSku(String featureName) {
        String skuFeatures = "";
        if (preferenceManager != null && preferenceManager.getSkuList() != null) {
            for (int i = 0; i < preferenceManager.getSkuList().size(); i++) {
                String sku = (String) preferenceManager.getSkuList().get(i);
                if (sku.contains(featureName)) {
                    skuFeatures = (String) preferenceManager.getSkuList().get(i);
                }
            }
        }
        return skuFeatures;
    }

    /**
     * Same as logEvent but sent through the logger's accelerated path. Null or empty tag lists are
     * left unset rather than attached.
     */
    public void acceleratelogEvent(String tag, ArrayList<String> sessionEventTags) {
        Event mammothEvent = new Event();
        mammothEvent.setName(tag);
        mammothEvent.setValue(1);
        if (sessionEventTags != null && sessionEventTags.size() > 0)
            mammothEvent.setTags(sessionEventTags);
        MammothEventsLogger.getInstance().logAcceleratedEvent(mammothEvent);
    }

    /**
     * The subscription is recorded twice: as a boolean in the app's permanent preferences and as a
     * "paid" or "free" user level in the SDK preferences.
     */
    protected void setSubscribed(boolean isSubscribed) {
        PermanentPreferences.setValueForKey(this, "is_subscribed", isSubscribed);
        if (isSubscribed) {
            PreferencesManager.INSTANCE.putString(Mammoth.getApplicationContext(),
                    MammothConstants.PreferenceConstants.INSTANCE.getUSER_LEVEL(), "paid");
        } else {
            PreferencesManager.INSTANCE.putString(Mammoth.getApplicationContext(),
                    MammothConstants.PreferenceConstants.INSTANCE.getUSER_LEVEL(), "free");
        }
    }

    public void logEvent(String tag, ArrayList<String> sessionEventTags) {
        Event mammothEvent = new Event();
        mammothEvent.setName(tag);
        mammothEvent.setValue(1);
        if (sessionEventTags != null && sessionEventTags.size() > 0)
            mammothEvent.setTags(sessionEventTags);
        MammothEventsLogger.getInstance().logEvent(mammothEvent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before setContentView so it exists before the layout and bound views, and before
        // any subclass code that runs after super.onCreate.
        preferenceManager = new PreferenceManager(this);
        // The fullscreen flag is set before the content view is attached.
        hideStatusBar();
        setContentView(getLayout());
        // Must follow setContentView, since binding looks up views in the inflated layout.
        ButterKnife.bind(this);
    }
}
