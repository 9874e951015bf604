/*
 * Exposes the thumbnail image and the title and body texts of a search result row as final fields,
 * which a subclass fills from the inflated layout.
 */
package com.evrerio.yarnapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_search, one row of search results.
 */
public abstract class SearchItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchBodyTextview;

  @NonNull
  public final ImageView searchThumbImageview;

  @NonNull
  public final TextView searchTitleTextview;

  /**
   * Parameter order differs from the slot order in SearchItemBindingImpl. SearchItemBindingImpl
   * passes 0 observable fields.
   */
  protected SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchBodyTextview, ImageView searchThumbImageview, TextView searchTitleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBodyTextview = searchBodyTextview;
    this.searchThumbImageview = searchThumbImageview;
    this.searchTitleTextview = searchTitleTextview;
  }
}
