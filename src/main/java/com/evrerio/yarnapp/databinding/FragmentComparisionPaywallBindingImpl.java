/*
 * Concrete binding for fragment_comparision_paywall: its constructor maps the inflated tree into
 * nine slots and hands them to the parent's fields. Slot 0 is the root RelativeLayout, and slots 1
 * to 8 are the views listed by id. The layout has no includes, variables or observed fields, so
 * the dirty-flag word records only whether a full invalidation is pending. invalidateAll sets bit
 * 0x1 and schedules a rebind, executeBindings clears that bit and has nothing else to apply, and
 * hasPendingBindings reports whether the bit is still set.
 */
package com.evrerio.yarnapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentComparisionPaywallBindingImpl extends FragmentComparisionPaywallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for the include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.iv_close_button, 1);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.tv_title_comparision, 2);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.tv_free_trial, 3);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.container_sku_1, 4);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.tv_get_gems1, 5);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.container_sku_2, 6);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.tv_get_gems2, 7);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.tv_toc, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentComparisionPaywallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at slot 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentComparisionPaywallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which fits onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's lookup tag after mapping.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object.
        setRootTag(root);
        // Queues the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Clearing the flag is the whole pass, because no expressions update any views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
