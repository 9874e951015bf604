/*
 * Exposes two navigation actions for the web view screen by delegating to the matching static
 * factories in NavMainDirections. The private constructor keeps it a static-only holder.
 */
package com.evrerio.yarnapp.ui.webview;

import androidx.annotation.NonNull;

import com.evrerio.yarnapp.NavMainDirections;

public class WebViewFragmentDirections {
    private WebViewFragmentDirections() {
    }

    @NonNull
    public static NavMainDirections.ActionGlobalSubscribeSuccessFragment actionGlobalSubscribeSuccessFragment() {
        return NavMainDirections.actionGlobalSubscribeSuccessFragment();
    }

    @NonNull
    public static NavMainDirections.ActionSubscribeSuccessFragmentToCatalogScreenFragment actionSubscribeSuccessFragmentToCatalogScreenFragment() {
        return NavMainDirections.actionSubscribeSuccessFragmentToCatalogScreenFragment();
    }
}
