/*
 * Concrete binding that finds the layout's views once and hands them to the abstract parent. The
 * static sViewsWithIds table maps each view id to a slot in the array that mapBindings fills, with
 * the root in slot 0. The private constructor casts each slot into the parent's field order. No
 * variables or observed fields are bound, so a binding pass only clears the dirty flag.
 */
package com.evrerio.yarnapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evrerio.yarnapp.R;

public class FragmentAudioStoryBindingImpl extends FragmentAudioStoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 1, and either
     * nonzero value makes hasPendingBindings true.
     */
    private long mDirtyFlags = -1L;

    public FragmentAudioStoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots are the root at 0 plus the thirteen ids registered in the static block; null
        // includes means no included layouts are scanned.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, FragmentAudioStoryBindingImpl.sIncludes, FragmentAudioStoryBindingImpl.sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Flag reads and writes share the instance lock, so invalidateAll and executeBindings see
        // each other's updates.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a binding pass consists only of clearing the flag.
            this.mDirtyFlags = 0L;
        }
    }


    private FragmentAudioStoryBindingImpl(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // Slot numbers come from the static table: slot 4 is dismissButton, the first view
        // parameter, and slot 1 is epVideoView, the second.
        super(bindingComponent, root0, 0, (ImageView) bindings[4], (PlayerView) bindings[1], (ImageView) bindings[5], (TextView) bindings[3], (ImageView) bindings[7], (ImageView) bindings[9], (ImageView) bindings[8], (LinearLayout) bindings[6], (ProgressBar) bindings[10], (TextView) bindings[11], (SeekBar) bindings[13], (TextView) bindings[2], (TextView) bindings[12]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // setRootTag records this binding on the root view, and invalidateAll then schedules the
        // first binding pass.
        this.setRootTag(root0);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id while storing nothing.
        return true;
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.epVideoView, 1);
        FragmentAudioStoryBindingImpl.sViewsWithIds.put(R.id.storyTitle, 2);
        FragmentAudioStoryBindingImpl.sViewsWithIds.put(R.id.episodeNumber, 3);
        FragmentAudioStoryBindingImpl.sViewsWithIds.put(R.id.dismissButton, 4);
        FragmentAudioStoryBindingImpl.sViewsWithIds.put(R.id.episodeButton, 5);
        FragmentAudioStoryBindingImpl.sViewsWithIds.put(R.id.playerControllerLayout, 6);
        FragmentAudioStoryBindingImpl.sViewsWithIds.put(R.id.goBackButton, 7);
        FragmentAudioStoryBindingImpl.sViewsWithIds.put(R.id.playPauseButton, 8);
        FragmentAudioStoryBindingImpl.sViewsWithIds.put(R.id.goForwardButton, 9);
        FragmentAudioStoryBindingImpl.sViewsWithIds.put(R.id.progressBar, 10);
        FragmentAudioStoryBindingImpl.sViewsWithIds.put(R.id.progressText, 11);
        FragmentAudioStoryBindingImpl.sViewsWithIds.put(R.id.toEndText, 12);
        FragmentAudioStoryBindingImpl.sViewsWithIds.put(R.id.seekBar, 13);
    }
}
