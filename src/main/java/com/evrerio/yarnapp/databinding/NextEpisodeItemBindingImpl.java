/*
 * Builds the recommendation-item binding. Ten ids take slots 1 to 10 of an eleven-slot array, and
 * mapBindings fills them from the inflated tree, with the root in slot 0. The constructor then
 * passes all eleven views to NextEpisodeItemBinding. The root is itself a field,
 * parentContainerNextEpisode, so no separate root field is kept.
 */
package com.evrerio.yarnapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrerio.yarnapp.R;

/**
 * Has no variables, so a rebind only clears the dirty flag.
 */
public class NextEpisodeItemBindingImpl extends NextEpisodeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's slot fixes which constructor argument it reaches. For example, tv_love is slot
        // 9 and becomes tvLove.
        sViewsWithIds.put(R.id.tv_recommendation_text, 1);
        sViewsWithIds.put(R.id.container_recommendation, 2);
        sViewsWithIds.put(R.id.tv_new, 3);
        sViewsWithIds.put(R.id.tv_episode_title, 4);
        sViewsWithIds.put(R.id.tv_story_episode, 5);
        sViewsWithIds.put(R.id.tv_next_episode_release, 6);
        sViewsWithIds.put(R.id.tv_continue, 7);
        sViewsWithIds.put(R.id.container_like, 8);
        sViewsWithIds.put(R.id.tv_love, 9);
        sViewsWithIds.put(R.id.tv_share, 10);
    }

    public NextEpisodeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11: the root plus the ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NextEpisodeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes in as the third argument, parentContainerNextEpisode. Slot 8
        // (container_like) comes first because containerLike is the first parameter.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // The parent constructor has already set this field, so the root's marker tag can be
        // cleared through it. setRootTag then records this binding on the root.
        this.parentContainerNextEpisode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. requestRebind schedules one executeBindings pass,
                // which resets the flag to 0.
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
        // Accepts any id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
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
