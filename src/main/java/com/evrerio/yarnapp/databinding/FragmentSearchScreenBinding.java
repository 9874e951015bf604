/*
 * Declares the views of the fragment_search_screen layout as public, non-null fields: an EditText,
 * two ImageViews, a RecyclerView and a ProgressBar. Its static inflate and bind overloads all end
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind for that layout, with the default
 * component filled in when none is given.
 */
package com.evrerio.yarnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrerio.yarnapp.R;

public abstract class FragmentSearchScreenBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView searchBackButton;
    @NonNull
    public final ImageView searchClearButton;
    @NonNull
    public final RecyclerView searchRecyclerView;
    @NonNull
    public final EditText theSearchView;

    /**
     * Parameters follow field order. A subclass must pass each view in its own position, since the
     * two ImageView parameters could be swapped without a compile error.
     */
    protected FragmentSearchScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progressBar
            , ImageView searchBackButton
            , ImageView searchClearButton
            , RecyclerView searchRecyclerView
            , EditText theSearchView
    ) {
        // The base class is set up first, and each view is then stored once.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.searchBackButton = searchBackButton;
        this.searchClearButton = searchClearButton;
        this.searchRecyclerView = searchRecyclerView;
        this.theSearchView = theSearchView;
    }

    @NonNull
    public static FragmentSearchScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, and attachToRoot decides whether the layout is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must attach the returned
        // binding's root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attaching, and casts the result to this abstract
        // type.
        return (FragmentSearchScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_screen, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentSearchScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root.
        return (FragmentSearchScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_screen, root, attachToRoot, bindingComponent);
    }

    public static FragmentSearchScreenBinding bind(@NonNull View view) {
        // Binds an existing fragment_search_screen view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchScreenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view is expected to be the root of a fragment_search_screen layout, and the result is
        // cast to this type.
        return (FragmentSearchScreenBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_search_screen);
    }
}
