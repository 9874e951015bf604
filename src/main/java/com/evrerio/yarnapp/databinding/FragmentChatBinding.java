/*
 * Gives typed, non-null access to the views of the fragment_chat layout, including the nested
 * episode-header binding, so callers read fields instead of looking up views by id. The static
 * inflate methods inflate that layout and the bind methods wrap a view that is already inflated;
 * each path hands the work to ViewDataBinding, which returns an instance of a concrete subclass.
 * The fields are final and are set once, in the order the protected constructor lists them, so a
 * subclass must pass its views in exactly that order. This class holds only view references, with
 * no variables or observable state.
 */
package com.evrerio.yarnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrerio.yarnapp.R;

/**
 * Abstract: instances come only from the inflate and bind factories below, which return a concrete
 * subclass chosen for the layout.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout bottomsheetMessageSelection;

  @NonNull
  public final TextView btnPlan2Price;

  @NonNull
  public final TextView btnPlan2PriceAds;

  @NonNull
  public final LinearLayout containerAdChooser;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final View containerNextEpisode;

  @NonNull
  public final RelativeLayout containerParent;

  @NonNull
  public final LinearLayout containerPrivacy;

  @NonNull
  public final RelativeLayout containerRewind;

  @NonNull
  public final LinearLayout containerSkuChooser;

  @NonNull
  public final LinearLayout containerTimerNew;

  /**
   * A binding for the included episode-header layout rather than a plain view; its own fields
   * reach the views inside that include.
   */
  @NonNull
  public final LayoutEpisodeHeaderBinding headerEpisodeInformation;

  @NonNull
  public final TextView ivNoads;

  @NonNull
  public final RecyclerView msgRv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from the view whose id is ex_avrload, which the concrete subclass passes as slot 5, not
   * from a view with a matching name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAlreadyMember;

  /**
   * Filled from the view whose id is ex_avrload_agreeable_receipt, which the subclass passes as
   * slot 31.
   */
  @NonNull
  public final TextView tvGemBal;

  @NonNull
  public final TextView tvGetUnlimited;

  @NonNull
  public final TextView tvHeaderAds;

  @NonNull
  public final TextView tvPlan1Price;

  @NonNull
  public final TextView tvPlan3Price;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRewind;

  @NonNull
  public final TextView tvStartOver;

  @NonNull
  public final TextView tvSubsInfo;

  @NonNull
  public final TextView tvTapAnywhere;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchAd;

  @NonNull
  public final TextView tvWatchAdInfo;

  /**
   * The parameters after _localFieldCount map onto the fields by position alone, and eighteen of
   * them are TextViews, so swapping two of them compiles and silently binds the wrong view.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, LinearLayout bottomsheetMessageSelection, TextView btnPlan2Price,
      TextView btnPlan2PriceAds, LinearLayout containerAdChooser, RelativeLayout containerBottom,
      View containerNextEpisode, RelativeLayout containerParent, LinearLayout containerPrivacy,
      RelativeLayout containerRewind, LinearLayout containerSkuChooser,
      LinearLayout containerTimerNew, LayoutEpisodeHeaderBinding headerEpisodeInformation,
      TextView ivNoads, RecyclerView msgRv, ProgressBar progressBar, RecyclerView recyclerView,
      TextView tvAlreadyMember, TextView tvGemBal, TextView tvGetUnlimited, TextView tvHeaderAds,
      TextView tvPlan1Price, TextView tvPlan3Price, TextView tvPrivacyPolicy, TextView tvRewind,
      TextView tvStartOver, TextView tvSubsInfo, TextView tvTapAnywhere, TextView tvTimer,
      TextView tvTitle, TextView tvWatchAd, TextView tvWatchAdInfo) {
    // The base class must be set up before the fields are assigned; _localFieldCount sizes its
    // table of observed fields, and the subclass passes 1 for the header binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomsheetMessageSelection = bottomsheetMessageSelection;
    this.btnPlan2Price = btnPlan2Price;
    this.btnPlan2PriceAds = btnPlan2PriceAds;
    this.containerAdChooser = containerAdChooser;
    this.containerBottom = containerBottom;
    this.containerNextEpisode = containerNextEpisode;
    this.containerParent = containerParent;
    this.containerPrivacy = containerPrivacy;
    this.containerRewind = containerRewind;
    this.containerSkuChooser = containerSkuChooser;
    this.containerTimerNew = containerTimerNew;
    this.headerEpisodeInformation = headerEpisodeInformation;
    this.ivNoads = ivNoads;
    this.msgRv = msgRv;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvAlreadyMember = tvAlreadyMember;
    this.tvGemBal = tvGemBal;
    this.tvGetUnlimited = tvGetUnlimited;
    this.tvHeaderAds = tvHeaderAds;
    this.tvPlan1Price = tvPlan1Price;
    this.tvPlan3Price = tvPlan3Price;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRewind = tvRewind;
    this.tvStartOver = tvStartOver;
    this.tvSubsInfo = tvSubsInfo;
    this.tvTapAnywhere = tvTapAnywhere;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.tvWatchAd = tvWatchAd;
    this.tvWatchAdInfo = tvWatchAdInfo;
  }

  /**
   * Uses DataBindingUtil's default component, which may be null when none was registered.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent; with false, parent only
    // supplies layout params. The method returns the binding, and getRoot gives the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_chat, for example one received after the
   * fragment's view is created.
   */
  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view tree coming from R.layout.fragment_chat, whose mapper builds
    // this binding type.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
