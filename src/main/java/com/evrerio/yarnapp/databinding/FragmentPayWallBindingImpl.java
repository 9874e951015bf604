/*
 * Concrete binding for the fragment_pay_wall layout. It maps the inflated view tree into an
 * 18-slot array, passes each slot to the parent's matching field, and keeps a dirty flag that only
 * records whether a rebind is pending, because this binding holds no variables and observes no
 * fields.
 */
package com.evrerio.yarnapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrerio.yarnapp.R;

public class FragmentPayWallBindingImpl extends FragmentPayWallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 17, and slot 0 stays free for the root. For example
        // R.id.tvPlanWeeklyPrice maps to 6, and slot 6 becomes the tenth constructor argument,
        // tvPlanWeeklyPrice.
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.containerTimer, 2);
        sViewsWithIds.put(R.id.tv_timer, 3);
        sViewsWithIds.put(R.id.containerSubscriptions, 4);
        sViewsWithIds.put(R.id.tvSubscriptionHeader, 5);
        sViewsWithIds.put(R.id.tvPlanWeeklyPrice, 6);
        sViewsWithIds.put(R.id.tvPlanMonthlyPrice, 7);
        sViewsWithIds.put(R.id.tvPlanYearlyPrice, 8);
        sViewsWithIds.put(R.id.containerWatchAd, 9);
        sViewsWithIds.put(R.id.tv_header_ads, 10);
        sViewsWithIds.put(R.id.tvPlanWeeklyPriceAds, 11);
        sViewsWithIds.put(R.id.iv_noads, 12);
        sViewsWithIds.put(R.id.tv_watch_ad, 13);
        sViewsWithIds.put(R.id.tv_watch_ad_info, 14);
        sViewsWithIds.put(R.id.container_privacy, 15);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 16);
        sViewsWithIds.put(R.id.tvSubsInfo, 17);
    }

    public FragmentPayWallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 18 is one root slot plus the 17 ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentPayWallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's field order, not in table order, so containerBottom takes
        // slot 0 and containerPrivacy takes slot 15.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
        );

        // containerBottom is the root from slot 0, and its tag is cleared after mapping.
        containerBottom.setTag(null);

        // Records this binding on the root view so a later lookup from that view returns it.
        setRootTag(root);
        // Invalidate all bindings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the lock used by invalidateAll and executeBindings; it is
            // nonzero from construction until the first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock, and it ends in executeBindings, which sets the
        // flag back to 0.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor registers zero observed fields, so there is nothing to
        // refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
