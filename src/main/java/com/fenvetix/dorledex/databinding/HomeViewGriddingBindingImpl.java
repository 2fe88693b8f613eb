/*
 * Binds a single RecyclerView root to the adapter taken from a HomeDirectedView variable. Setting
 * the variable (id 7) sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings reads the adapter and applies it when either bit is set. No observable is
 * watched, so only the setter or invalidateAll starts a pass.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeViewGriddingBindingImpl extends HomeViewGriddingBinding  {

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView0;

    public HomeViewGriddingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private HomeViewGriddingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.recyclerview.widget.RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false and changes nothing.
        if (7 == variableId) {
            this.mDirectedView = (com.fenvetix.dorledex.component.HomeDirectedView) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this layout registers no observables.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock, so a variable set mid-pass triggers
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvetix.dorledex.adapter.list.GriddingHomeViewAdapter directedViewAdapter = null;
        com.fenvetix.dorledex.component.HomeDirectedView directedView = mDirectedView;

        if ((dirtyFlags & 0x3L) != 0) {


                // Without a directedView the adapter stays null, and setAdapter(null) is applied
                // to the RecyclerView.
                if (directedView != null) {
                    // read directedView.getAdapter()
                    directedViewAdapter = directedView.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setAdapter(directedViewAdapter);
        }
    }
}
