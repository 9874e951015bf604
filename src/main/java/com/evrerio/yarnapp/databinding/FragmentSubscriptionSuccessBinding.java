/*
 * Gives typed access to the four views with ids in the subscription-success layout: an animation
 * view, an image view and two text views. It supplies static factories that either inflate that
 * layout or attach to a view already inflated from it. Overloads without a component use the
 * library's default one and delegate to the deprecated overloads. Those pass the
 * subscription-success layout id to the base class and cast the binding it returns.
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

import com.airbnb.lottie.LottieAnimationView;
import com.evrerio.yarnapp.R;

public abstract class FragmentSubscriptionSuccessBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView ivWelcome;

  @NonNull
  public final TextView tvAmazeballs;

  @NonNull
  public final TextView tvPerfect;

  protected FragmentSubscriptionSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, ImageView ivWelcome,
      TextView tvAmazeballs, TextView tvPerfect) {
    // Only stores references; the caller supplies views it has already located.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.ivWelcome = ivWelcome;
    this.tvAmazeballs = tvAmazeballs;
    this.tvPerfect = tvPerfect;
  }

  public static FragmentSubscriptionSuccessBinding bind(@NonNull View view) {
    // Uses the default component, so it behaves like the deprecated two-argument bind given that
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSubscriptionSuccessBinding)bind(component, view, R.layout.fragment_subscription_success);
  }

  @Deprecated
  @NonNull
  public static FragmentSubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSubscriptionSuccessBinding)inflateInternal(inflater, R.layout.fragment_subscription_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the inflater builds the tree detached and without parent layout
    // parameters.
    return (FragmentSubscriptionSuccessBinding)inflateInternal(inflater, R.layout.fragment_subscription_success, null, false, component);
  }
}
