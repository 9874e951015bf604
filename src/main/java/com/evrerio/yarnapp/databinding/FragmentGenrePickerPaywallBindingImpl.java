/*
 * Binds the views of the genre-picker paywall layout to the parent's fields and keeps the
 * bookkeeping for a binding that holds no variables and observes nothing. The public constructor
 * fills a nine-slot array from the view tree using the id table, and the private constructor casts
 * each slot into the parent's fields. The dirty flags move from all bits set, to 1 during
 * construction, to 0 once bindings run.
 */
package com.evrerio.yarnapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrerio.yarnapp.R;

public class FragmentGenrePickerPaywallBindingImpl extends FragmentGenrePickerPaywallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the array that mapBindings fills, and slot 0 is kept for the
        // root, so ids start at 1; for example R.id.radioButton_scary lands in slot 5, which the
        // private constructor passes as the first RadioButton.
        sViewsWithIds.put(R.id.tv_calm_unlock, 1);
        sViewsWithIds.put(R.id.tv_genre_mood, 2);
        sViewsWithIds.put(R.id.tv_calm_wall_continue, 3);
        sViewsWithIds.put(R.id.radioGroup, 4);
        sViewsWithIds.put(R.id.radioButton_scary, 5);
        sViewsWithIds.put(R.id.radioButton_steamy, 6);
        sViewsWithIds.put(R.id.tv_no_thanks, 7);
        sViewsWithIds.put(R.id.tv_calm_toc, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentGenrePickerPaywallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is one root slot plus the eight ids in the table, and it must cover the
        // highest index the table uses.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentGenrePickerPaywallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioGroup) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
        );
        // Initialize rootLayout
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is slot 0 and is not in the id table; its tag is cleared once mapping is done.
        this.rootLayout.setTag(null);

        // Records this binding on the root view so a later lookup from that view returns this
        // object.
        setRootTag(root);
        // Invalidate all bindings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set under the lock and the rebind is requested after the lock is released;
        // that rebind ends in executeBindings, which clears the flag again.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables or expressions are bound, so running the bindings only clears the
            // flags.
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
