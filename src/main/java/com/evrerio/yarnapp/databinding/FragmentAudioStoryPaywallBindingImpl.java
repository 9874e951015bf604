/*
 * Supplies the concrete binding for the audio story paywall layout. It maps the inflated view tree
 * into an array once, casts each entry into the typed fields of the parent class, and tags the
 * root so the binding can be found from its view. The layout has no variables or observed fields,
 * so the dirty flag only records whether a rebind is pending. executeBindings clears that flag
 * without touching any view. Construction always ends in invalidateAll, which sets the flag and
 * asks the base class to schedule a rebind.
 */
package com.evrerio.yarnapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrerio.yarnapp.R;

public class FragmentAudioStoryPaywallBindingImpl extends FragmentAudioStoryPaywallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * ids take slots 1 through 14 and the array needs 15 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has nothing to expand.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brightcoveVideoView, 1);
        sViewsWithIds.put(R.id.go_back_button, 2);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_wall_offer, 3);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_unlock, 4);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_checkmark1, 5);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_bullet1, 6);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_checkmark2, 7);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_bullet2, 8);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_checkmark3, 9);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_bullet3, 10);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_free, 11);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_wall_continue, 12);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_rate, 13);
        sViewsWithIds.put(R.id.tv_subscription_gem_allowance_toc, 14);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentAudioStoryPaywallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and fills a 15-slot array using
        // sViewsWithIds. The size must exceed the highest slot, 14, or that view has nowhere to
        // go.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAudioStoryPaywallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // tvSubscriptionGemAllowanceWallOffer is the last parameter and its id was put at slot 3,
        // so bindings[3] goes last.
        super(bindingComponent, root, 0
            , (com.brightcove.player.view.BrightcoveVideoView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root view. The cast throws if the layout's root element stops being a
        // RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried for mapping, since the binding now holds the view
        // directly.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Leaves the binding dirty, so the first pass of pending bindings runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, but any non-zero value counts as pending. The field
                // starts with every bit set, so the binding reads as pending even before this
                // line.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, and returns true whatever id or value is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there are no expressions to apply. hasPendingBindings
            // then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
