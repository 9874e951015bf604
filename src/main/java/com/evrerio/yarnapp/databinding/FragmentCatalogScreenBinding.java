/*
 * Gives final, non-null handles to the fragment_catalog_screen views: a list, a search icon, a
 * progress bar, a title, and a balance container with its text. It also offers static inflate and
 * bind factories. The overloads without a component forward with DataBindingUtil's default
 * component to the deprecated overloads, which make one ViewDataBinding call with this layout id.
 */
package com.evrerio.yarnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrerio.yarnapp.R;

public abstract class FragmentCatalogScreenBinding extends ViewDataBinding {
  /**
   * A container, while gemBalText holds the text. The two are separate views with separate ids.
   */
  @NonNull
  public final FrameLayout gemBal;

  @NonNull
  public final TextView gemBalText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewCatalog;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView tvStoryTitle;

  /**
   * Views are matched to parameters by position, and each must have the declared type.
   */
  protected FragmentCatalogScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout gemBal, TextView gemBalText, ProgressBar progressBar,
      RecyclerView recyclerViewCatalog, ImageView searchIcon, TextView tvStoryTitle) {
    // The subclass passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.gemBal = gemBal;
    this.gemBalText = gemBalText;
    this.progressBar = progressBar;
    this.recyclerViewCatalog = recyclerViewCatalog;
    this.searchIcon = searchIcon;
    this.tvStoryTitle = tvStoryTitle;
  }

  @NonNull
  public static FragmentCatalogScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component for the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_catalog_screen, null, false, component);
  }

  @NonNull
  public static FragmentCatalogScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets a parent resolve layout params, attaching only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths with a parent end here with this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_catalog_screen, root, attachToRoot, component);
  }

  public static FragmentCatalogScreenBinding bind(@NonNull View view) {
    // For a root that was inflated from this layout elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCatalogScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The library matches the view's tag against this layout id to build the implementation.
    return ViewDataBinding.bind(component, view, R.layout.fragment_catalog_screen);
  }
}
