/*
 * Holds the ten views of the episode header as final fields that callers read or change directly.
 * These range from the back and episode-list icons to the title, progress and gem balance texts.
 * LayoutEpisodeHeaderBindingImpl maps the views from the inflated layout and passes them in here,
 * in this constructor's parameter order.
 */
package com.evrerio.yarnapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and
   * LayoutEpisodeHeaderBindingImpl passes 0.
   */
  protected LayoutEpisodeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerHeaderInfo, TextView gemBalText, LinearLayout gemBalanceChat,
      RelativeLayout header, View headerDivider, TextView headerProgress, TextView headerTitle,
      ImageView ivBack, ImageView ivEpisodeList, TextView subscribeText) {
    // The base class keeps the root view and component first, so the view fields are still unset
    // while its constructor runs.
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
}
