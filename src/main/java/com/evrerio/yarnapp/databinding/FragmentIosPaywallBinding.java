/*
 * Declares each view of the iOS-style paywall layout as a public, non-null field and offers static
 * factories that create a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_ios_paywall, and every bind overload ends
 * in ViewDataBinding.bind with the same layout. The shorter forms take the default component from
 * DataBindingUtil and call the deprecated forms. The concrete subclass looks up the views and
 * passes them to the protected constructor, which stores each one in a final field, so the fields
 * keep those views for the binding's lifetime.
 */
package com.evrerio.yarnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrerio.yarnapp.R;

public abstract class FragmentIosPaywallBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView goBackButton;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ConstraintLayout relativeLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView tvCalmBullet1;
    @NonNull
    public final TextView tvCalmBullet2;
    @NonNull
    public final TextView tvCalmBullet3;
    @NonNull
    public final TextView tvCalmBullet4;
    @NonNull
    public final TextView tvCalmCheckmark1;
    @NonNull
    public final TextView tvCalmCheckmark2;
    @NonNull
    public final TextView tvCalmCheckmark3;
    @NonNull
    public final TextView tvCalmCheckmark4;
    @NonNull
    public final TextView tvCalmFree;
    @NonNull
    public final TextView tvCalmRate;
    @NonNull
    public final TextView tvCalmToc;
    @NonNull
    public final TextView tvCalmUnlock;
    @NonNull
    public final TextView tvCalmWallOffer;
    @NonNull
    public final TextView tvSubscribe;
    @NonNull
    public final TextView tvTryForFree;

    /**
     * Parameters come in the same order as the fields are declared, not in view-tree order. A
     * subclass must pass each view in its matching position, because most parameters share the
     * TextView type and a swap would still compile but wire the wrong view. _localFieldCount is
     * the number of observed fields, and the subclass shown passes 0.
     */
    protected FragmentIosPaywallBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View divider
            , ImageView goBackButton
            , ImageView imageView2
            , ConstraintLayout relativeLayout
            , TextView textView
            , TextView textView4
            , TextView textView5
            , TextView tvCalmBullet1
            , TextView tvCalmBullet2
            , TextView tvCalmBullet3
            , TextView tvCalmBullet4
            , TextView tvCalmCheckmark1
            , TextView tvCalmCheckmark2
            , TextView tvCalmCheckmark3
            , TextView tvCalmCheckmark4
            , TextView tvCalmFree
            , TextView tvCalmRate
            , TextView tvCalmToc
            , TextView tvCalmUnlock
            , TextView tvCalmWallOffer
            , TextView tvSubscribe
            , TextView tvTryForFree
    ) {
        // The base class is set up first, and each view is then assigned once to its final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.goBackButton = goBackButton;
        this.imageView2 = imageView2;
        this.relativeLayout = relativeLayout;
        this.textView = textView;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.tvCalmBullet1 = tvCalmBullet1;
        this.tvCalmBullet2 = tvCalmBullet2;
        this.tvCalmBullet3 = tvCalmBullet3;
        this.tvCalmBullet4 = tvCalmBullet4;
        this.tvCalmCheckmark1 = tvCalmCheckmark1;
        this.tvCalmCheckmark2 = tvCalmCheckmark2;
        this.tvCalmCheckmark3 = tvCalmCheckmark3;
        this.tvCalmCheckmark4 = tvCalmCheckmark4;
        this.tvCalmFree = tvCalmFree;
        this.tvCalmRate = tvCalmRate;
        this.tvCalmToc = tvCalmToc;
        this.tvCalmUnlock = tvCalmUnlock;
        this.tvCalmWallOffer = tvCalmWallOffer;
        this.tvSubscribe = tvSubscribe;
        this.tvTryForFree = tvTryForFree;
    }

    @NonNull
    public static FragmentIosPaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the four-argument form, so attachToRoot
        // alone decides whether the inflated layout joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentIosPaywallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned
        // binding's root view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentIosPaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attaching; the result is cast to this abstract type,
        // so the layout must map to a subclass of it.
        return (FragmentIosPaywallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ios_paywall, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentIosPaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated layout is added to root, while the binding still
        // refers to the layout's own views.
        return (FragmentIosPaywallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ios_paywall, root, attachToRoot, bindingComponent);
    }

    public static FragmentIosPaywallBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_ios_paywall, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIosPaywallBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view is expected to be the root of a fragment_ios_paywall layout, and the result is cast
        // to this type.
        return (FragmentIosPaywallBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_ios_paywall);
    }
}
