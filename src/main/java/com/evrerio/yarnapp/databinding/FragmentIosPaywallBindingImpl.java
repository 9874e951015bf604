/*
 * Concrete binding for the iOS-style paywall layout. It maps the inflated view tree into a 22-slot
 * array, hands each slot to the matching view field of the parent, and tracks pending work with
 * one dirty flag. No variables are bound and no fields are observed, so a rebind does nothing
 * beyond clearing that flag.
 */
package com.evrerio.yarnapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrerio.yarnapp.R;

public class FragmentIosPaywallBindingImpl extends FragmentIosPaywallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 21 hold the views that have ids, and slot 0 holds the root, so no id maps to
        // 0. Slot numbers follow this table rather than field order: textView5 is slot 1 although
        // it is the seventh field in the parent.
        sViewsWithIds.put(R.id.textView5, 1);
        sViewsWithIds.put(R.id.go_back_button, 2);
        sViewsWithIds.put(R.id.tv_calm_wall_offer, 3);
        sViewsWithIds.put(R.id.tv_calm_unlock, 4);
        sViewsWithIds.put(R.id.tv_calm_checkmark1, 5);
        sViewsWithIds.put(R.id.tv_calm_bullet1, 6);
        sViewsWithIds.put(R.id.tv_calm_checkmark2, 7);
        sViewsWithIds.put(R.id.tv_calm_bullet2, 8);
        sViewsWithIds.put(R.id.tv_calm_checkmark3, 9);
        sViewsWithIds.put(R.id.tv_calm_bullet3, 10);
        sViewsWithIds.put(R.id.tv_calm_checkmark4, 11);
        sViewsWithIds.put(R.id.tv_calm_bullet4, 12);
        sViewsWithIds.put(R.id.tv_calm_free, 13);
        sViewsWithIds.put(R.id.tv_calm_rate, 14);
        sViewsWithIds.put(R.id.tv_calm_toc, 15);
        sViewsWithIds.put(R.id.imageView2, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.textView, 18);
        sViewsWithIds.put(R.id.tv_subscribe, 19);
        sViewsWithIds.put(R.id.tv_try_for_free, 20);
        sViewsWithIds.put(R.id.textView4, 21);
    }

    public FragmentIosPaywallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root slot plus the 21 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentIosPaywallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, so slots are taken out of sequence; for
        // example divider comes from slot 17 and the root ConstraintLayout from slot 0.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[17]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
        );

        // relativeLayout is the root from slot 0, and its tag is cleared once mapping is done.
        relativeLayout.setTag(null);

        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Invalidate all bindings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the writers use. The field starts with all bits set,
            // becomes 1 after the constructor's invalidateAll, and becomes 0 once executeBindings
            // runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so the rebind request is made without holding this
        // object's monitor.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, because the constructor registers a field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, the only work is to clear the flags, which ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
