/*
 * Wraps the network-state item layout, whose only view with an id is a progress bar. It provides
 * static factories that inflate the layout or bind an existing view tree built from it. Short
 * overloads supply the library's default binding component and delegate to the deprecated ones.
 * Those pass the item layout id to the base class and cast the returned binding.
 */
package com.evrerio.yarnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrerio.yarnapp.R;

public abstract class ItemNetworkStateBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  protected ItemNetworkStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public static ItemNetworkStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNetworkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only provides layout parameters, and the caller must
    // attach the returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNetworkStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNetworkStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNetworkStateBinding)bind(component, view, R.layout.item_network_state);
  }

  @Deprecated
  @NonNull
  public static ItemNetworkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemNetworkStateBinding)inflateInternal(inflater, R.layout.item_network_state, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNetworkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemNetworkStateBinding)inflateInternal(inflater, R.layout.item_network_state, null, false, component);
  }
}
