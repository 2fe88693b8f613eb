/*
 * Binds a RecyclerView to a DirectedView variable. setVariable stores the view and sets bit 0, and
 * invalidateAll sets bit 1. Each executeBindings pass in which either bit is set reads the adapter
 * and GridLayoutManager from the variable and applies both to the RecyclerView.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.dorledex.adapter.list.GriddingViewAdapter;
import com.fenvetix.dorledex.component.DirectedView;

public class ViewGriddingBindingImpl extends ViewGriddingBinding {

    @NonNull
    public final RecyclerView mboundView0;

    public ViewGriddingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is a single slot, index 0, holding the RecyclerView that is the layout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ViewGriddingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (RecyclerView) bindings[0];
        // Drops the marker tag mapBindings used to find the RecyclerView.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 forces a full pass. The all-ones starting value is overwritten here.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id of the bound DirectedView
        if (7 == variableId) {
            this.mDirectedView = (DirectedView) variable;
            synchronized (this) {
                // Bit 0 falls inside the 0x3 mask that executeBindings checks, so a new variable
                // is reapplied on the next pass.
                mDirtyFlags |= 0x1L;
            }
            // Notifies observers with id 7, the same id this method matches.
            notifyPropertyChanged(7);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a flag raised concurrently is carried to
            // the next pass.
            mDirtyFlags = 0;
        }
        // Both start null, so a null directedView clears the adapter and layout manager instead of
        // keeping the previous ones.
        GridLayoutManager directedViewGridLayoutManager = null;
        GriddingViewAdapter directedViewAdapter = null;
        DirectedView directedView = mDirectedView;

        // 0x3 tests bits 0 and 1. For example, after setVariable the flags are 0x1, and 0x1 & 0x3
        // = 0x1, so the block runs; with no bits set it is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            if (directedView != null) {
                // read directedView.getGridLayoutManager()
                directedViewGridLayoutManager = directedView.getGridLayoutManager();
                // read directedView.getAdapter()
                directedViewAdapter = directedView.getAdapter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both values come from the single read of mDirectedView taken at the start of this
            // pass.
            this.mboundView0.setAdapter(directedViewAdapter);
            this.mboundView0.setLayoutManager(directedViewGridLayoutManager);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): directedView
        flag 1 (0x2L): null
    flag mapping end*/
}
