// Stand-in for the Appboy (Braze) SDK: only the members this app calls. No in-app message arrives
// here.
package com.appboy.ui.inappmessage;

import com.appboy.ui.inappmessage.listeners.IInAppMessageManagerListener;

public class AppboyInAppMessageManager {
    private static AppboyInAppMessageManager sInstance;

    public static synchronized AppboyInAppMessageManager getInstance() {
        if (sInstance == null) {
            sInstance = new AppboyInAppMessageManager();
        }
        return sInstance;
    }

    /**
     * Ignored here; the Braze SDK keeps the listener and calls it.
     */
    public void setCustomInAppMessageManagerListener(IInAppMessageManagerListener listener) {
    }
}
