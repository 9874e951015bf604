/*
 * Abstract binding for the fragment_audio_story layout that exposes thirteen of its views as final
 * fields, including the player view, the title and episode texts, and the seek and progress
 * controls. Every static inflate and bind overload routes into ViewDataBinding with this layout id
 * and casts the result to this type. The undeprecated overloads only supply DataBindingUtil's
 * default component. Subclasses fill the fields through the protected constructor.
 */
package com.evrerio.yarnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evrerio.yarnapp.R;

public abstract class FragmentAudioStoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dismissButton;

  /**
   * Player surface from the ExoPlayer UI library, unlike the plain widgets around it.
   */
  @NonNull
  public final PlayerView epVideoView;

  @NonNull
  public final ImageView episodeButton;

  @NonNull
  public final TextView episodeNumber;

  @NonNull
  public final ImageView goBackButton;

  @NonNull
  public final ImageView goForwardButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final LinearLayout playerControllerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView storyTitle;

  @NonNull
  public final TextView toEndText;

  /**
   * Arguments after _localFieldCount must arrive in exactly this order, since each is stored by
   * position; swapping two same-typed views, such as two ImageViews, would still compile and bind
   * the wrong widget.
   */
  protected FragmentAudioStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dismissButton, PlayerView epVideoView, ImageView episodeButton,
      TextView episodeNumber, ImageView goBackButton, ImageView goForwardButton,
      ImageView playPauseButton, LinearLayout playerControllerLayout, ProgressBar progressBar,
      TextView progressText, SeekBar seekBar, TextView storyTitle, TextView toEndText) {
    // The parent keeps the root view and the count of observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissButton = dismissButton;
    this.epVideoView = epVideoView;
    this.episodeButton = episodeButton;
    this.episodeNumber = episodeNumber;
    this.goBackButton = goBackButton;
    this.goForwardButton = goForwardButton;
    this.playPauseButton = playPauseButton;
    this.playerControllerLayout = playerControllerLayout;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.seekBar = seekBar;
    this.storyTitle = storyTitle;
    this.toEndText = toEndText;
  }

  @NonNull
  public static FragmentAudioStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater rules, root supplies layout params, and the view is attached to it only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentAudioStoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_story, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAudioStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root gets no layout params
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentAudioStoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_story, null, false, bindingComponent);
  }

  public static FragmentAudioStoryBinding bind(@NonNull View view) {
    // The view must come from fragment_audio_story, because the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioStoryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentAudioStoryBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_audio_story);
  }
}
