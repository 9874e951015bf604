/*
 * Holds the eleven views of a recommendation item as final fields, including its root,
 * parentContainerNextEpisode. It can also inflate the item_recommendation layout itself. The
 * inflate calls go through the data binding library, which builds the generated subclass and
 * returns it as this type. That subclass maps the views and passes them to the constructor.
 */
package com.evrerio.yarnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrerio.yarnapp.R;

/**
 * Binding for item_recommendation, one recommended story or episode; the root is
 * parentContainerNextEpisode.
 */
public abstract class NextEpisodeItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLike;

  @NonNull
  public final FrameLayout containerRecommendation;

  @NonNull
  public final LinearLayout parentContainerNextEpisode;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvEpisodeTitle;

  @NonNull
  public final TextView tvLove;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvNextEpisodeRelease;

  @NonNull
  public final TextView tvRecommendationText;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStoryEpisode;

  /**
   * Views arrive in this parameter order. NextEpisodeItemBindingImpl passes 0 for
   * _localFieldCount, since it watches no observable fields.
   */
  protected NextEpisodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLike, FrameLayout containerRecommendation,
      LinearLayout parentContainerNextEpisode, TextView tvContinue, TextView tvEpisodeTitle,
      TextView tvLove, TextView tvNew, TextView tvNextEpisodeRelease, TextView tvRecommendationText,
      TextView tvShare, TextView tvStoryEpisode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLike = containerLike;
    this.containerRecommendation = containerRecommendation;
    this.parentContainerNextEpisode = parentContainerNextEpisode;
    this.tvContinue = tvContinue;
    this.tvEpisodeTitle = tvEpisodeTitle;
    this.tvLove = tvLove;
    this.tvNew = tvNew;
    this.tvNextEpisodeRelease = tvNextEpisodeRelease;
    this.tvRecommendationText = tvRecommendationText;
    this.tvShare = tvShare;
    this.tvStoryEpisode = tvStoryEpisode;
  }

  @NonNull
  public static NextEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the binding component that DataBindingUtil holds as the app-wide default, which may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NextEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the item is attached nowhere, and the root's layout_
    // attributes from XML are not turned into layout parameters. The caller adds the view to a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_recommendation, null, false, component);
  }
}
