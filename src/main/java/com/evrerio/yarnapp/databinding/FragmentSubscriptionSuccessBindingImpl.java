/*
 * Turns a view tree inflated from the subscription-success layout into its binding. One pass of
 * mapBindings puts the root in slot 0 and the four views with ids in slots 1 to 4. The private
 * constructor hands those four views to the superclass and stores the root layout. With no
 * variables to bind, the dirty-flag long is the only mutable state, and executeBindings only
 * resets it.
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

import com.airbnb.lottie.LottieAnimationView;
import com.evrerio.yarnapp.R;

public class FragmentSubscriptionSuccessBindingImpl extends FragmentSubscriptionSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots come from this table: iv_welcome 1, animation_view 2, tv_perfect 3, tvAmazeballs
        // 4. The array therefore needs 5 entries, counting the root.
        sViewsWithIds.put(R.id.iv_welcome, 1);
        sViewsWithIds.put(R.id.animation_view, 2);
        sViewsWithIds.put(R.id.tv_perfect, 3);
        sViewsWithIds.put(R.id.tvAmazeballs, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentSubscriptionSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, tvAmazeballs, is passed before slot 3 because the superclass lists tvAmazeballs
        // ahead of tvPerfect.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Any variable id is accepted and nothing is stored.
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
