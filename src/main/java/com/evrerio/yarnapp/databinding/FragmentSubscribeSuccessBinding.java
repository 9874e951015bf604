/*
 * Holds typed references to the four views with ids in the subscribe-success layout: an animation
 * view, an image view and two text views. It offers static ways to get a binding, either by
 * inflating that layout or by binding a view that already shows it. The overloads without a
 * component pass the library's default binding component to the deprecated overloads that take
 * one. Those call the base class with the layout id, which selects the binding class that gets
 * built.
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

public abstract class FragmentSubscribeSuccessBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView ivWelcome;

  @NonNull
  public final TextView tvAmazeballs;

  @NonNull
  public final TextView tvPerfect;

  protected FragmentSubscribeSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ImageView ivWelcome, TextView tvAmazeballs,
      TextView tvPerfect) {
    // The views arrive already found and cast by the caller; each is stored once and never
    // reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.ivWelcome = ivWelcome;
    this.tvAmazeballs = tvAmazeballs;
    this.tvPerfect = tvPerfect;
  }

  public static FragmentSubscribeSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubscribeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubscribeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscribeSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSubscribeSuccessBinding)bind(component, view, R.layout.fragment_subscribe_success);
  }

  @Deprecated
  @NonNull
  public static FragmentSubscribeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only supplies layout parameters, as with
    // LayoutInflater.
    return (FragmentSubscribeSuccessBinding)inflateInternal(inflater, R.layout.fragment_subscribe_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSubscribeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view gets no layout parameters from one and stays
    // detached.
    return (FragmentSubscribeSuccessBinding)inflateInternal(inflater, R.layout.fragment_subscribe_success, null, false, component);
  }
}
