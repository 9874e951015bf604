/*
 * Concrete binding for fragment_chat: on construction it walks the inflated view tree once,
 * collects 33 slots of views by tag or id, and passes them by index to the parent's final fields.
 * The layout declares no variables, so the only tracked state is a dirty-flag word with two bits.
 * Bit 0x1 marks a whole-object change reported by the included episode-header binding, and bit 0x2
 * marks a full invalidation. invalidateAll and onFieldChange set bits, and executeBindings clears
 * them and then runs the header's pending bindings, so refresh work flows from this binding into
 * the nested one. The lifecycle owner and pending-binding checks are also passed on to the header.
 */
package com.evrerio.yarnapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentChatBindingImpl extends FragmentChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 is the total slot count and matches the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // Slot 1 (containerParent) holds the include, and its layout_episode_header binding is
        // stored at slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_episode_header"},
            new int[] {4},
            new int[] {com.evrerio.yarnapp.R.layout.layout_episode_header});
        // Maps view ids to slots for views found by id; slots 0, 1, 2 and 4 are absent because
        // they are the root, two tagged containers and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.container_next_episode, 3);
        // This id's view fills slot 5, which the constructor passes as recyclerView.
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.ex_avrload, 5);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.tv_tap_anywhere, 6);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.tv_already_member, 7);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.progressBar, 8);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.back_button, 9);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.container_timer_new, 10);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.tv_timer, 11);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.container_sku_chooser, 12);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.tv_get_unlimited, 13);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.btn_plan2_price, 14);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.tv_plan1_price, 15);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.tv_plan3_price, 16);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.container_ad_chooser, 17);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.tv_header_ads, 18);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.btn_plan2_price_ads, 19);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.iv_noads, 20);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.tv_watch_ad, 21);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.tv_watch_ad_info, 22);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.container_privacy, 23);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.tv_privacy_policy, 24);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.tv_subs_info, 25);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.bottomsheet_message_selection, 26);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.tv_title, 27);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.tv_start_over, 28);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.container_rewind, 29);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.tv_rewind, 30);
        // This id's view fills slot 31, which the constructor passes as tvGemBal.
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.ex_avrload_agreeable_receipt, 31);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.msg_rv, 32);
    }
    /**
     * The root CoordinatorLayout at slot 0, held so its lookup tag can be cleared.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must finish before the private constructor runs, because the parent's final
        // fields are filled from the completed array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, since the header binding is observed as local field 0.
        // Each cast index must match sViewsWithIds or the include table; a wrong index throws
        // ClassCastException or binds a different view.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.evrerio.yarnapp.databinding.LayoutEpisodeHeaderBinding) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the lookup tags on the two tagged containers once they are mapped.
        this.containerBottom.setTag(null);
        this.containerParent.setTag(null);
        // Registers the header as a child binding so that its rebind requests go through this
        // binding.
        setContainedBinding(this.headerEpisodeInformation);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can find
        // it.
        setRootTag(root);
        // Forces the first bind pass; until then mDirtyFlags has every bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending header bit (0x1) is dropped,
                // because the full invalidation covers it.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the nested binding, since executeBindings runs only the work the header
        // has pending.
        headerEpisodeInformation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first and then the header's, so a change inside the
            // include alone still reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerEpisodeInformation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and the result is true for any
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both observe one lifecycle.
        headerEpisodeInformation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding counted by the 1 given to the parent constructor;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderEpisodeInformation((com.evrerio.yarnapp.databinding.LayoutEpisodeHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderEpisodeInformation(LayoutEpisodeHeaderBinding HeaderEpisodeInformation, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to schedule a rebind;
        // a change to a single property returns false.
        if (fieldId == com.evrerio.yarnapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the header runs, so a change that arrives during the header
            // pass sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the header's pending work right away instead of waiting for a pass of its own.
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerEpisodeInformation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerEpisodeInformation
        flag 1 (0x2L): null
    flag mapping end*/
}
