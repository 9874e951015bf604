/*
 * Builds the paywall binding from an inflated view tree. A static table gives each of thirteen
 * view ids a slot from 1 to 13, and mapBindings fills a fourteen-slot array in one pass. The
 * private constructor passes those slots to the superclass and keeps slot 0 as the root layout.
 * The layout has no variables or observed fields, so binding does no work. A dirty-flag long only
 * records whether a rebind is pending; construction and invalidateAll set it, and executeBindings
 * clears it.
 */
package com.evrerio.yarnapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrerio.yarnapp.R;

public class FragmentSubscriptionGemAllowancePaywallBindingImpl extends FragmentSubscriptionGemAllowancePaywallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the ids here, not the superclass argument order. Adding
        // a view means a new id, a new slot and a larger array size in the constructor.
        sViewsWithIds.put(R.id.go_back_button, 1);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_wall_offer, 2);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_unlock, 3);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_checkmark1, 4);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_bullet1, 5);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_checkmark2, 6);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_bullet2, 7);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_checkmark3, 8);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_bullet3, 9);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_free, 10);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_wall_continue, 11);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_rate, 12);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_toc, 13);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentSubscriptionGemAllowancePaywallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionGemAllowancePaywallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot of the matching id: tv_subscription_gem_allowance_bullet1 is
        // slot 5 and fills the second argument, while wall_offer, slot 2, fills the last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 makes hasPendingBindings report true until executeBindings resets
                // it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
