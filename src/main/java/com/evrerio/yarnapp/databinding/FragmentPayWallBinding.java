/*
 * Declares the views of the fragment_pay_wall layout as public, non-null fields and gives static
 * factories that inflate that layout or bind a view already inflated from it. The inflate forms
 * without a component fill in DataBindingUtil's default component and call the deprecated forms,
 * which reach ViewDataBinding.inflateInternal. bind follows the same route through
 * ViewDataBinding.bind. A subclass supplies every view to the protected constructor, and the final
 * fields then keep those views for the binding's lifetime.
 */
package com.evrerio.yarnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrerio.yarnapp.R;

public abstract class FragmentPayWallBinding extends ViewDataBinding {
    @NonNull
    public final Button backButton;
    /**
     * The concrete binding fills this field from slot 0, the layout's root.
     */
    @NonNull
    public final RelativeLayout containerBottom;
    @NonNull
    public final LinearLayout containerPrivacy;
    @NonNull
    public final LinearLayout containerSubscriptions;
    @NonNull
    public final LinearLayout containerTimer;
    @NonNull
    public final LinearLayout containerWatchAd;
    /**
     * Typed as TextView, so callers get text methods on it, not image methods.
     */
    @NonNull
    public final TextView ivNoads;
    @NonNull
    public final TextView tvHeaderAds;
    @NonNull
    public final TextView tvPlanMonthlyPrice;
    @NonNull
    public final TextView tvPlanWeeklyPrice;
    @NonNull
    public final TextView tvPlanWeeklyPriceAds;
    @NonNull
    public final TextView tvPlanYearlyPrice;
    @NonNull
    public final TextView tvPrivacyPolicy;
    @NonNull
    public final TextView tvSubsInfo;
    @NonNull
    public final TextView tvSubscriptionHeader;
    @NonNull
    public final TextView tvTimer;
    @NonNull
    public final TextView tvWatchAd;
    @NonNull
    public final TextView tvWatchAdInfo;

    /**
     * Parameters follow field order. A subclass must keep each view in its own position, because
     * the twelve TextView parameters share a type and a swap would still compile. _localFieldCount
     * is the number of observed fields.
     */
    protected FragmentPayWallBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button backButton
            , RelativeLayout containerBottom
            , LinearLayout containerPrivacy
            , LinearLayout containerSubscriptions
            , LinearLayout containerTimer
            , LinearLayout containerWatchAd
            , TextView ivNoads
            , TextView tvHeaderAds
            , TextView tvPlanMonthlyPrice
            , TextView tvPlanWeeklyPrice
            , TextView tvPlanWeeklyPriceAds
            , TextView tvPlanYearlyPrice
            , TextView tvPrivacyPolicy
            , TextView tvSubsInfo
            , TextView tvSubscriptionHeader
            , TextView tvTimer
            , TextView tvWatchAd
            , TextView tvWatchAdInfo
    ) {
        // The base class is set up first, and each view is then stored once in its final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.containerBottom = containerBottom;
        this.containerPrivacy = containerPrivacy;
        this.containerSubscriptions = containerSubscriptions;
        this.containerTimer = containerTimer;
        this.containerWatchAd = containerWatchAd;
        this.ivNoads = ivNoads;
        this.tvHeaderAds = tvHeaderAds;
        this.tvPlanMonthlyPrice = tvPlanMonthlyPrice;
        this.tvPlanWeeklyPrice = tvPlanWeeklyPrice;
        this.tvPlanWeeklyPriceAds = tvPlanWeeklyPriceAds;
        this.tvPlanYearlyPrice = tvPlanYearlyPrice;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvSubsInfo = tvSubsInfo;
        this.tvSubscriptionHeader = tvSubscriptionHeader;
        this.tvTimer = tvTimer;
        this.tvWatchAd = tvWatchAd;
        this.tvWatchAdInfo = tvWatchAdInfo;
    }

    @NonNull
    public static FragmentPayWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the four-argument form, so attachToRoot
        // alone decides whether the layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPayWallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view in a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPayWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attaching, and casts the result to this abstract
        // type.
        return (FragmentPayWallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_wall, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentPayWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root, and the binding still
        // holds the layout's own views.
        return (FragmentPayWallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_wall, root, attachToRoot, bindingComponent);
    }

    public static FragmentPayWallBinding bind(@NonNull View view) {
        // Binds an already inflated fragment_pay_wall view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPayWallBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view is expected to be the root of a fragment_pay_wall layout, and the cast narrows the
        // result to this type.
        return (FragmentPayWallBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_pay_wall);
    }
}
