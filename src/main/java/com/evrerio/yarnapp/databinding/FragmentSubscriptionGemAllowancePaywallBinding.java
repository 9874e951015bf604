/*
 * Exposes the thirteen views with ids in the gem allowance paywall layout, one image view and
 * twelve text views, as public final fields. It also provides static factories that inflate that
 * layout or bind to a view tree already built from it. Each short overload fills in the library's
 * default binding component and forwards to a deprecated overload that accepts one. Those pass the
 * paywall layout id to the base class helpers and cast the result to this type. The constructor
 * only stores the views it is given; finding them in the tree is up to the caller.
 */
package com.evrerio.yarnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrerio.yarnapp.R;

public abstract class FragmentSubscriptionGemAllowancePaywallBinding extends ViewDataBinding {
  /**
   * All fields are set once in the constructor and are annotated non-null, so callers use them
   * directly once a binding is obtained.
   */
  @NonNull
  public final ImageView goBackButton;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceBullet1;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceBullet2;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceBullet3;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceCheckmark1;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceCheckmark2;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceCheckmark3;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceFree;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceRate;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceToc;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceUnlock;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceWallContinue;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceWallOffer;

  /**
   * Parameters follow the fields' alphabetical order, not their position in the layout. A caller
   * must put each view in its matching parameter: the twelve text views share one type, so a swap
   * still compiles.
   */
  protected FragmentSubscriptionGemAllowancePaywallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView goBackButton, TextView tvSubscriptionGemAllowanceBullet1,
      TextView tvSubscriptionGemAllowanceBullet2, TextView tvSubscriptionGemAllowanceBullet3,
      TextView tvSubscriptionGemAllowanceCheckmark1, TextView tvSubscriptionGemAllowanceCheckmark2,
      TextView tvSubscriptionGemAllowanceCheckmark3, TextView tvSubscriptionGemAllowanceFree,
      TextView tvSubscriptionGemAllowanceRate, TextView tvSubscriptionGemAllowanceToc,
      TextView tvSubscriptionGemAllowanceUnlock, TextView tvSubscriptionGemAllowanceWallContinue,
      TextView tvSubscriptionGemAllowanceWallOffer) {
    // _localFieldCount tells the base class how many observable fields it tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.goBackButton = goBackButton;
    this.tvSubscriptionGemAllowanceBullet1 = tvSubscriptionGemAllowanceBullet1;
    this.tvSubscriptionGemAllowanceBullet2 = tvSubscriptionGemAllowanceBullet2;
    this.tvSubscriptionGemAllowanceBullet3 = tvSubscriptionGemAllowanceBullet3;
    this.tvSubscriptionGemAllowanceCheckmark1 = tvSubscriptionGemAllowanceCheckmark1;
    this.tvSubscriptionGemAllowanceCheckmark2 = tvSubscriptionGemAllowanceCheckmark2;
    this.tvSubscriptionGemAllowanceCheckmark3 = tvSubscriptionGemAllowanceCheckmark3;
    this.tvSubscriptionGemAllowanceFree = tvSubscriptionGemAllowanceFree;
    this.tvSubscriptionGemAllowanceRate = tvSubscriptionGemAllowanceRate;
    this.tvSubscriptionGemAllowanceToc = tvSubscriptionGemAllowanceToc;
    this.tvSubscriptionGemAllowanceUnlock = tvSubscriptionGemAllowanceUnlock;
    this.tvSubscriptionGemAllowanceWallContinue = tvSubscriptionGemAllowanceWallContinue;
    this.tvSubscriptionGemAllowanceWallOffer = tvSubscriptionGemAllowanceWallOffer;
  }

  public static FragmentSubscriptionGemAllowancePaywallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubscriptionGemAllowancePaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubscriptionGemAllowancePaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionGemAllowancePaywallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base class returning this layout's binding for the paywall layout id.
    return (FragmentSubscriptionGemAllowancePaywallBinding)bind(component, view, R.layout.fragment_subscription_gem_allowance_paywall);
  }

  @Deprecated
  @NonNull
  public static FragmentSubscriptionGemAllowancePaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSubscriptionGemAllowancePaywallBinding)inflateInternal(inflater, R.layout.fragment_subscription_gem_allowance_paywall, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSubscriptionGemAllowancePaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSubscriptionGemAllowancePaywallBinding)inflateInternal(inflater, R.layout.fragment_subscription_gem_allowance_paywall, null, false, component);
  }
}
