/*
 * Gives the paywall screen static access to its navigation actions. Each method only forwards to
 * the matching UnsubNavigationDirections factory and returns its result, so the actions themselves
 * are built there.
 */
package com.evrerio.yarnapp.ui.subscription;

import androidx.annotation.NonNull;

import com.evrerio.yarnapp.NavMainDirections;
import com.evrerio.yarnapp.UnsubNavigationDirections;

public class PayWallFragmentDirections {
  private PayWallFragmentDirections() {
  }

  @NonNull
  public static UnsubNavigationDirections.ActionGlobalChatAndChatList actionGlobalChatAndChatList() {
    return UnsubNavigationDirections.actionGlobalChatAndChatList();
  }

  /**
   * The return type is declared in NavMainDirections, while the call goes to
   * UnsubNavigationDirections.
   */
  @NonNull
  public static NavMainDirections.ActionGlobalSubscribeSuccessFragment actionGlobalSubscribeSuccessFragment(
      ) {
    return UnsubNavigationDirections.actionGlobalSubscribeSuccessFragment();
  }

  @NonNull
  public static NavMainDirections.ActionSubscribeSuccessFragmentToCatalogScreenFragment actionSubscribeSuccessFragmentToCatalogScreenFragment(
      ) {
    return UnsubNavigationDirections.actionSubscribeSuccessFragmentToCatalogScreenFragment();
  }
}
