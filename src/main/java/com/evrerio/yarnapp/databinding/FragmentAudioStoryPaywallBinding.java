/*
 * Holds non-null handles to the views of the fragment_audio_story_paywall layout, plus static
 * factories that produce a binding for it. Callers either inflate the layout through an inflate
 * overload or wrap an already inflated root with bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one, so each path
 * ends in one ViewDataBinding call carrying this layout id. The view fields are final and set only
 * in the constructor, so a binding always points at the views it was built from.
 */
package com.evrerio.yarnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brightcove.player.view.BrightcoveVideoView;
import com.evrerio.yarnapp.R;

public abstract class FragmentAudioStoryPaywallBinding extends ViewDataBinding {
  /**
   * This is the only field whose type is not a platform widget. The subclass casts its mapped view
   * to this player class, so the layout element must be this type or the cast throws.
   */
  @NonNull
  public final BrightcoveVideoView brightcoveVideoView;

  @NonNull
  public final ImageView goBackButton;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceBullet1;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceBullet2;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceBullet3;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceCheckmark1;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceCheckmark2;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceCheckmark3;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceFree;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceRate;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceToc;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceUnlock;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceWallContinue;

  @NonNull
  public final TextView tvSubscriptionGemAllowanceWallOffer;

  /**
   * Only subclasses call this. Views are matched to parameters by position, so swapping two
   * TextView arguments still compiles but binds the wrong views.
   */
  protected FragmentAudioStoryPaywallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BrightcoveVideoView brightcoveVideoView, ImageView goBackButton,
      TextView tvSubscriptionGemAllowanceBullet1, TextView tvSubscriptionGemAllowanceBullet2,
      TextView tvSubscriptionGemAllowanceBullet3, TextView tvSubscriptionGemAllowanceCheckmark1,
      TextView tvSubscriptionGemAllowanceCheckmark2, TextView tvSubscriptionGemAllowanceCheckmark3,
      TextView tvSubscriptionGemAllowanceFree, TextView tvSubscriptionGemAllowanceRate,
      TextView tvSubscriptionGemAllowanceToc, TextView tvSubscriptionGemAllowanceUnlock,
      TextView tvSubscriptionGemAllowanceWallContinue, TextView tvSubscriptionGemAllowanceWallOffer) {
    // The count tells the base class how many observable fields to track. The implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.brightcoveVideoView = brightcoveVideoView;
    this.goBackButton = goBackButton;
    this.tvSubscriptionGemAllowanceBullet1 = tvSubscriptionGemAllowanceBullet1;
    this.tvSubscriptionGemAllowanceBullet2 = tvSubscriptionGemAllowanceBullet2;
    this.tvSubscriptionGemAllowanceBullet3 = tvSubscriptionGemAllowanceBullet3;
    this.tvSubscriptionGemAllowanceCheckmark1 = tvSubscriptionGemAllowanceCheckmark1;
    this.tvSubscriptionGemAllowanceCheckmark2 = tvSubscriptionGemAllowanceCheckmark2;
    this.tvSubscriptionGemAllowanceCheckmark3 = tvSubscriptionGemAllowanceCheckmark3;
    this.tvSubscriptionGemAllowanceFree = tvSubscriptionGemAllowanceFree;
    this.tvSubscriptionGemAllowanceRate = tvSubscriptionGemAllowanceRate;
    this.tvSubscriptionGemAllowanceToc = tvSubscriptionGemAllowanceToc;
    this.tvSubscriptionGemAllowanceUnlock = tvSubscriptionGemAllowanceUnlock;
    this.tvSubscriptionGemAllowanceWallContinue = tvSubscriptionGemAllowanceWallContinue;
    this.tvSubscriptionGemAllowanceWallOffer = tvSubscriptionGemAllowanceWallOffer;
  }

  @NonNull
  public static FragmentAudioStoryPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component instead of asking the caller for one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioStoryPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflater does not resolve the root element's
    // layout params against a container, and it returns the view unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_story_paywall, null, false, component);
  }

  @NonNull
  public static FragmentAudioStoryPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets layout params resolve against it. With attachToRoot false, the view
    // is still not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioStoryPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads with a parent end here, with the layout id fixed to this screen.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_story_paywall, root, attachToRoot, component);
  }

  public static FragmentAudioStoryPaywallBinding bind(@NonNull View view) {
    // Use this when the layout was inflated elsewhere. The view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioStoryPaywallBinding bind(@NonNull View view, @Nullable Object component) {
    // The library reads the view's tag together with this layout id to pick and build the
    // implementation class.
    return ViewDataBinding.bind(component, view, R.layout.fragment_audio_story_paywall);
  }
}
