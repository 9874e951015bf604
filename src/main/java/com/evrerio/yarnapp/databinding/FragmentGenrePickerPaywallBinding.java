/*
 * Gives typed, non-null access to the views of fragment_genre_picker_paywall: a RadioGroup, two
 * RadioButtons and five TextViews, all final once constructed. The inflate overloads inflate that
 * layout, either attached to a parent, using the parent only for layout params, or with no parent
 * at all. The bind overloads wrap a view that is already inflated. Each path delegates to
 * ViewDataBinding, which returns a concrete subclass, and the overloads without a component use
 * DataBindingUtil's default.
 */
package com.evrerio.yarnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrerio.yarnapp.R;

public abstract class FragmentGenrePickerPaywallBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButtonScary;

  @NonNull
  public final RadioButton radioButtonSteamy;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvCalmToc;

  @NonNull
  public final TextView tvCalmUnlock;

  @NonNull
  public final TextView tvCalmWallContinue;

  @NonNull
  public final TextView tvGenreMood;

  @NonNull
  public final TextView tvNoThanks;

  /**
   * The two RadioButtons and five TextViews are matched by position, so a subclass that passes
   * them out of order compiles but binds the wrong views.
   */
  protected FragmentGenrePickerPaywallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton radioButtonScary, RadioButton radioButtonSteamy,
      RadioGroup radioGroup, TextView tvCalmToc, TextView tvCalmUnlock, TextView tvCalmWallContinue,
      TextView tvGenreMood, TextView tvNoThanks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButtonScary = radioButtonScary;
    this.radioButtonSteamy = radioButtonSteamy;
    this.radioGroup = radioGroup;
    this.tvCalmToc = tvCalmToc;
    this.tvCalmUnlock = tvCalmUnlock;
    this.tvCalmWallContinue = tvCalmWallContinue;
    this.tvGenreMood = tvGenreMood;
    this.tvNoThanks = tvNoThanks;
  }

  @NonNull
  public static FragmentGenrePickerPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGenrePickerPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent; false uses parent only for layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_genre_picker_paywall, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentGenrePickerPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGenrePickerPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_genre_picker_paywall, null, false, component);
  }

  public static FragmentGenrePickerPaywallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenrePickerPaywallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view tree came from fragment_genre_picker_paywall.
    return (FragmentGenrePickerPaywallBinding)bind(component, view, R.layout.fragment_genre_picker_paywall);
  }
}
