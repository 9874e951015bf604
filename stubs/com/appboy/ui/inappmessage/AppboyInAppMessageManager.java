// Stand-in for the Appboy (Braze) SDK: only the members this app calls. No in-app message arrives
// here; the manager keeps the listener it is given.
package com.appboy.ui.inappmessage;

import com.appboy.ui.inappmessage.listeners.IInAppMessageManagerListener;

public class AppboyInAppMessageManager {
    private static AppboyInAppMessageManager sInstance;

    private IInAppMessageManagerListener mCustomListener;

    public static synchronized AppboyInAppMessageManager getInstance() {
        if (sInstance == null) {
            sInstance = new AppboyInAppMessageManager();
        }
        return sInstance;
    }

    public void setCustomInAppMessageManagerListener(IInAppMessageManagerListener listener) {
        mCustomListener = listener;
    }

    /** The listener the in-app messages go to (for tests). */
    public IInAppMessageManagerListener getInAppMessageManagerListener() {
        return mCustomListener;
    }
}
