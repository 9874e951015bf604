/*
 * Connects the search screen layout's views to typed fields. The constructor walks the inflated
 * view tree once, using the id-to-slot table. It passes slots 1 to 5 to the superclass as the
 * progress bar, two image views, the list and the text field, and keeps slot 0 as the root layout.
 * No variables or observed fields exist, so the only state is a dirty-flag word: construction and
 * invalidateAll set it and request a rebind, and executeBindings clears it without touching any
 * view.
 */
package com.evrerio.yarnapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrerio.yarnapp.R;

public class FragmentSearchScreenBindingImpl extends FragmentSearchScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the array filled by mapBindings. Slot 0 is held for the
        // root layout, so five ids need an array of 6.
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.theSearchView, 2);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.searchBackButton, 3);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.searchClearButton, 4);
        sViewsWithIds.put(com.evrerio.yarnapp.R.id.searchRecyclerView, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentSearchScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSearchScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, not slot order. For example,
        // searchBackButton sits in slot 3 but is passed as the second view argument.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[5]
            , (EditText) bindings[2]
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
