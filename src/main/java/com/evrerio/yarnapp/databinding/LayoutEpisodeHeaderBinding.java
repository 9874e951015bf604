package com.evrerio.yarnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrerio.yarnapp.R;

/**
 * Binding for layout_episode_header, the story header that fragment_chat includes.
 */
public abstract class LayoutEpisodeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerHeaderInfo;

  @NonNull
  public final TextView gemBalText;

  @NonNull
  public final LinearLayout gemBalanceChat;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView headerProgress;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEpisodeList;

  @NonNull
  public final TextView subscribeText;

  protected LayoutEpisodeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerHeaderInfo, TextView gemBalText, LinearLayout gemBalanceChat,
      RelativeLayout header, View headerDivider, TextView headerProgress, TextView headerTitle,
      ImageView ivBack, ImageView ivEpisodeList, TextView subscribeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerHeaderInfo = containerHeaderInfo;
    this.gemBalText = gemBalText;
    this.gemBalanceChat = gemBalanceChat;
    this.header = header;
    this.headerDivider = headerDivider;
    this.headerProgress = headerProgress;
    this.headerTitle = headerTitle;
    this.ivBack = ivBack;
    this.ivEpisodeList = ivEpisodeList;
    this.subscribeText = subscribeText;
  }

  @NonNull
  public static LayoutEpisodeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEpisodeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_episode_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEpisodeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEpisodeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_episode_header, null, false, component);
  }

  public static LayoutEpisodeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEpisodeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEpisodeHeaderBinding)bind(component, view, R.layout.layout_episode_header);
  }
}
