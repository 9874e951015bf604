/*
 * Exposes two app-wide NavMainDirections actions through this screen's own directions class. Each
 * method forwards the call and returns NavMainDirections' action type unchanged. The class adds no
 * actions of its own.
 */
package com.evrerio.yarnapp.ui.paywall;

import androidx.annotation.NonNull;

import com.evrerio.yarnapp.NavMainDirections;

public class PopupPaywallFragmentDirections {
  private PopupPaywallFragmentDirections() {
  }

  @NonNull
  public static NavMainDirections.ActionGlobalSubscribeSuccessFragment actionGlobalSubscribeSuccessFragment(
      ) {
    return NavMainDirections.actionGlobalSubscribeSuccessFragment();
  }

  @NonNull
  public static NavMainDirections.ActionSubscribeSuccessFragmentToCatalogScreenFragment actionSubscribeSuccessFragmentToCatalogScreenFragment(
      ) {
    return NavMainDirections.actionSubscribeSuccessFragmentToCatalogScreenFragment();
  }
}
