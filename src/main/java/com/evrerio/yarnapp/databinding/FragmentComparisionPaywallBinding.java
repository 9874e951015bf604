/*
 * Gives typed, non-null access to the views of fragment_comparision_paywall: two LinearLayouts,
 * one ImageView and five TextViews. The factories inflate the layout or wrap an existing view
 * through ViewDataBinding and return a concrete subclass. They pass the default
 * DataBindingComponent unless a caller supplies one through the deprecated overloads. The fields
 * are final and are set once by the protected constructor in parameter order, which the subclass
 * must follow.
 */
package com.evrerio.yarnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrerio.yarnapp.R;

public abstract class FragmentComparisionPaywallBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerSku1;

  @NonNull
  public final LinearLayout containerSku2;

  @NonNull
  public final ImageView ivCloseButton;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final TextView tvGetGems1;

  @NonNull
  public final TextView tvGetGems2;

  @NonNull
  public final TextView tvTitleComparision;

  @NonNull
  public final TextView tvToc;

  /**
   * The five TextView parameters sit side by side, so their order must match the fields, or the
   * views swap without a compile error.
   */
  protected FragmentComparisionPaywallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerSku1, LinearLayout containerSku2,
      ImageView ivCloseButton, TextView tvFreeTrial, TextView tvGetGems1, TextView tvGetGems2,
      TextView tvTitleComparision, TextView tvToc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSku1 = containerSku1;
    this.containerSku2 = containerSku2;
    this.ivCloseButton = ivCloseButton;
    this.tvFreeTrial = tvFreeTrial;
    this.tvGetGems1 = tvGetGems1;
    this.tvGetGems2 = tvGetGems2;
    this.tvTitleComparision = tvTitleComparision;
    this.tvToc = tvToc;
  }

  @NonNull
  public static FragmentComparisionPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component, which may be null when none was registered.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComparisionPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent; in both cases the
    // binding is returned, and getRoot gives the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comparision_paywall, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentComparisionPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComparisionPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached, with no container to resolve its
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comparision_paywall, null, false, component);
  }

  public static FragmentComparisionPaywallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComparisionPaywallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view tree came from fragment_comparision_paywall.
    return (FragmentComparisionPaywallBinding)bind(component, view, R.layout.fragment_comparision_paywall);
  }
}
