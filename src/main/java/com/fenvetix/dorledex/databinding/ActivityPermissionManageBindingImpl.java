/*
 * Binds the permission manage screen by setting the model's adapter on the RecyclerView.
 * setVariable accepts only the model (id 10); it marks bit 0x1 and requests a rebind.
 * executeBindings then reads getAdapter() and applies it when the model bit or the initial-bind
 * bit 0x2 is set. Nothing is observed, so the adapter is read only when the model is set or
 * invalidateAll runs.
 */
package com.fenvetix.dorledex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.dorledex.adapter.list.PermissionManageAdapter;
import com.fenvetix.dorledex.ui.permission.PermissionManageActivityModel;
import com.fenvetix.dorledex.R;

public class ActivityPermissionManageBindingImpl extends ActivityPermissionManageBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_title has no binding expression, so it is found by id and placed at index 2.
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityPermissionManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the list at 1 and tv_title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityPermissionManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable slots because the adapter is read directly and not observed.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.permissionList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches the 0x3 mask, so the first pass sets the adapter even before a model
                // arrives.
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
        // Example: setting the model leaves 0x1, and 0x1 & 0x3 is non-zero, so the next pass
        // applies the model's adapter.
        if (10 == variableId) {
            this.permissionManageModel = (PermissionManageActivityModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else {
            // Every other id, including the activity id 2 used by other bindings, returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so bits set during this pass wait
            // for the next one.
            mDirtyFlags = 0;
        }
        PermissionManageAdapter permissionManageModelPermissionGetValue = null;
        PermissionManageActivityModel permissionManageModel = this.permissionManageModel;

        if ((dirtyFlags & 0x3L) != 0) {


                // With no model the adapter stays null, and setting null removes any adapter from
                // the list.
                if (permissionManageModel != null) {
                    // read permissionManageModel.getAdapter()
                    permissionManageModelPermissionGetValue = permissionManageModel.getAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.permissionList.setAdapter(permissionManageModelPermissionGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): permissionManageModel
        flag 1 (0x2L): null
    flag mapping end*/
}
