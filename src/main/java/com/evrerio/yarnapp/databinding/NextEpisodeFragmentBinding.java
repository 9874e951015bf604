package com.evrerio.yarnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrerio.yarnapp.R;

/**
 * Binding for layout_next_episode, the list of recommendations in the next-episode sheet.
 */
public abstract class NextEpisodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewRecommendations;

  protected NextEpisodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerviewRecommendations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewRecommendations = recyclerviewRecommendations;
  }

  @NonNull
  public static NextEpisodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NextEpisodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_next_episode, root, attachToRoot, component);
  }

  @NonNull
  public static NextEpisodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NextEpisodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_next_episode, null, false, component);
  }

  public static NextEpisodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NextEpisodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NextEpisodeFragmentBinding)bind(component, view, R.layout.layout_next_episode);
  }
}
