/*
 * Exposes the single RecyclerView of the next-episode recommendations layout as a final field,
 * which a subclass sets from the inflated views.
 */
package com.evrerio.yarnapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for layout_next_episode, the list of recommendations in the next-episode sheet.
 */
public abstract class NextEpisodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewRecommendations;

  /**
   * _localFieldCount is the number of observable fields watched, and
   * NextEpisodeFragmentBindingImpl passes 0.
   */
  protected NextEpisodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerviewRecommendations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewRecommendations = recyclerviewRecommendations;
  }
}
