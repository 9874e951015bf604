/*
 * Exposes the views of the fragment_calm_paywall layout as final, non-null fields, and gives
 * static inflate and bind entry points that return a binding for that layout. The overloads
 * without a component pass the default one from DataBindingUtil and forward to the deprecated
 * overloads. Those make a single ViewDataBinding call with this layout id. The layout has a back
 * button image and a group of text views in checkmark and bullet pairs.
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

public abstract class FragmentCalmPaywallBinding extends ViewDataBinding {
  /**
   * This is the only non-text view in the binding. The subclass casts its mapped view to
   * ImageView.
   */
  @NonNull
  public final ImageView goBackButton;

  @NonNull
  public final TextView tvCalmBullet1;

  @NonNull
  public final TextView tvCalmBullet2;

  @NonNull
  public final TextView tvCalmBullet3;

  @NonNull
  public final TextView tvCalmCheckmark1;

  @NonNull
  public final TextView tvCalmCheckmark2;

  @NonNull
  public final TextView tvCalmCheckmark3;

  @NonNull
  public final TextView tvCalmFree;

  @NonNull
  public final TextView tvCalmRate;

  @NonNull
  public final TextView tvCalmToc;

  @NonNull
  public final TextView tvCalmUnlock;

  @NonNull
  public final TextView tvCalmWallContinue;

  @NonNull
  public final TextView tvCalmWallOffer;

  /**
   * Subclasses supply views matched by position. Misordering two TextView arguments compiles but
   * swaps which text each field reaches.
   */
  protected FragmentCalmPaywallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView goBackButton, TextView tvCalmBullet1, TextView tvCalmBullet2,
      TextView tvCalmBullet3, TextView tvCalmCheckmark1, TextView tvCalmCheckmark2,
      TextView tvCalmCheckmark3, TextView tvCalmFree, TextView tvCalmRate, TextView tvCalmToc,
      TextView tvCalmUnlock, TextView tvCalmWallContinue, TextView tvCalmWallOffer) {
    // The subclass passes 0, because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.goBackButton = goBackButton;
    this.tvCalmBullet1 = tvCalmBullet1;
    this.tvCalmBullet2 = tvCalmBullet2;
    this.tvCalmBullet3 = tvCalmBullet3;
    this.tvCalmCheckmark1 = tvCalmCheckmark1;
    this.tvCalmCheckmark2 = tvCalmCheckmark2;
    this.tvCalmCheckmark3 = tvCalmCheckmark3;
    this.tvCalmFree = tvCalmFree;
    this.tvCalmRate = tvCalmRate;
    this.tvCalmToc = tvCalmToc;
    this.tvCalmUnlock = tvCalmUnlock;
    this.tvCalmWallContinue = tvCalmWallContinue;
    this.tvCalmWallOffer = tvCalmWallOffer;
  }

  @NonNull
  public static FragmentCalmPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller gets the default component without naming one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalmPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree comes back unattached, without parent-based layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calm_paywall, null, false, component);
  }

  @NonNull
  public static FragmentCalmPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent lets the root's layout params be resolved. attachToRoot decides whether the view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalmPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path with a parent ends here, so the layout id is set in this one place.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calm_paywall, root, attachToRoot, component);
  }

  public static FragmentCalmPaywallBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalmPaywallBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout. The library uses its tag and this layout id to
    // build the implementation.
    return ViewDataBinding.bind(component, view, R.layout.fragment_calm_paywall);
  }
}
