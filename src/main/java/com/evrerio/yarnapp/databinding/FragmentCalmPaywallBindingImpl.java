/*
 * Builds the concrete binding for the calm paywall layout from an inflated root. It collects the
 * tagged views into a 14-slot array and hands them, cast, to the parent constructor. It then tags
 * the root and marks the binding dirty through invalidateAll. Nothing in the layout is bound to
 * data, so the dirty flag only tracks whether a rebind is pending, and executeBindings just resets
 * it.
 */
package com.evrerio.yarnapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrerio.yarnapp.R;

public class FragmentCalmPaywallBindingImpl extends FragmentCalmPaywallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id gets its slot here. Slot 0 stays free for the root, so 13 ids fill slots 1 to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags are mapped, so no nested bindings are created.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.go_back_button, 1);
        sViewsWithIds.put(R.id.tv_calm_wall_offer, 2);
        sViewsWithIds.put(R.id.tv_calm_unlock, 3);
        sViewsWithIds.put(R.id.tv_calm_checkmark1, 4);
        sViewsWithIds.put(R.id.tv_calm_bullet1, 5);
        sViewsWithIds.put(R.id.tv_calm_checkmark2, 6);
        sViewsWithIds.put(R.id.tv_calm_bullet2, 7);
        sViewsWithIds.put(R.id.tv_calm_checkmark3, 8);
        sViewsWithIds.put(R.id.tv_calm_bullet3, 9);
        sViewsWithIds.put(R.id.tv_calm_free, 10);
        sViewsWithIds.put(R.id.tv_calm_wall_continue, 11);
        sViewsWithIds.put(R.id.tv_calm_rate, 12);
        sViewsWithIds.put(R.id.tv_calm_toc, 13);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentCalmPaywallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 passed here is one more than the highest slot, 13. Each mapped view lands at the
        // index sViewsWithIds gives its id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCalmPaywallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order and slot order differ. tvCalmWallOffer is the last parameter but its id
        // sits at slot 2, so bindings[2] is passed last, while tvCalmBullet1 takes slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // The root sits at slot 0 and must be a RelativeLayout for this cast to succeed.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's mapping tag is no longer needed once the binding holds the view.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the binding can be recovered from that view.
        setRootTag(root);
        // Starts in the pending state, so the first rebind pass calls executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag this layout uses. The field's initial value, all bits set,
                // is already non-zero, so the binding counts as pending from construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still pending. The check happens under the lock
            // that guards every write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variable, and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is applied to views. Zeroing the flag makes hasPendingBindings false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
