package com.evrerio.yarnapp.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.appboy.models.IInAppMessage;
import com.appboy.models.MessageButton;
import com.appboy.ui.inappmessage.InAppMessageCloser;
import com.appboy.ui.inappmessage.InAppMessageOperation;
import com.appboy.ui.inappmessage.listeners.IInAppMessageManagerListener;

/**
 * Bridges Appboy in-app message clicks to an optional app listener; without a listener set, clicks
 * only close the message.
 */
public class CustomInAppMessageManagerListener implements IInAppMessageManagerListener {
    private Context mContext;
    private AppboyInAppMessageListener appboyInAppMessageListener;

    public CustomInAppMessageManagerListener() {}

    public CustomInAppMessageManagerListener(Context mContext) {
        this.mContext = mContext;
    }

    public interface AppboyInAppMessageListener{
        void onInAppMessageButtonClicked(Uri uri);
    }

    /**
     * onInAppMessageReceived is invoked when an In-App Message is received from Appboy.
     * @param inAppMessage The In-App Message received
     */
    @Override
    public boolean onInAppMessageReceived(IInAppMessage inAppMessage) {
        // Returning false leaves default handling of received messages to the SDK.
        return false;
    }

    /**
     * onInAppMessageClicked is invoked when an In-App Message has been clicked.
     * @param inAppMessage The In-App Message clicked
     * @param inAppMessageCloser Closes this In-App Message
     */
    @Override
    public boolean onInAppMessageClicked(IInAppMessage inAppMessage, InAppMessageCloser inAppMessageCloser) {
        // Closed before forwarding, with false passed for the animation flag, so the message is
        // gone whichever branch runs.
        inAppMessageCloser.close(false);
        // The URI is forwarded only when a listener, the message and its URI are all present;
        // otherwise the click is swallowed.
        if (appboyInAppMessageListener != null && inAppMessage != null && inAppMessage.getUri() != null) {
            Log.i("plrk"," onInAppMessageClicked "+inAppMessage.getExtras());
            Log.i("plrk"," onInAppMessageClicked "+inAppMessage.getUri());
            appboyInAppMessageListener.onInAppMessageButtonClicked(inAppMessage.getUri());
        }
        // Returning true tells the SDK the click was handled here, so its own click action is not
        // run.
        return true;
    }

    /**
     * onInAppMessageDismissed is invoked when an In-App Message has been dismissed.
     */
    @Override
    public void onInAppMessageDismissed(IInAppMessage inAppMessage) {
    }

    /**
     * beforeInAppMessageDisplayed is invoked immediately BEFORE an In-App Message is displayed.
     * @param inAppMessage The IAM about to be displayed.
     * @return DISPLAY_NOW to display the message now.
     */
    @Override
    public InAppMessageOperation beforeInAppMessageDisplayed(IInAppMessage inAppMessage) {
        // Every message is shown immediately; none are queued or discarded.
        return InAppMessageOperation.DISPLAY_NOW;
    }

    @Override
    public boolean onInAppMessageButtonClicked(IInAppMessage inAppMessage, MessageButton button, InAppMessageCloser inAppMessageCloser) {
        inAppMessageCloser.close(false);
        // Same rule as message clicks, but the URI comes from the tapped button rather than the
        // message.
        if (appboyInAppMessageListener != null && button != null && button.getUri() != null) {
            Log.i("plrk"," onInAppMessageButtonClicked "+button.getUri());
            Log.i("plrk"," onInAppMessageButtonClicked "+button.getClickAction());
            appboyInAppMessageListener.onInAppMessageButtonClicked(button.getUri());
        }
        // Handled here, so the button's own click action is not performed by the SDK.
        return true;
    }

    public AppboyInAppMessageListener getAppboyInAppMessageListener() {
        return appboyInAppMessageListener;
    }

    public void setAppboyInAppMessageListener(AppboyInAppMessageListener appboyInAppMessageListener) {
        this.appboyInAppMessageListener = appboyInAppMessageListener;
    }
}
