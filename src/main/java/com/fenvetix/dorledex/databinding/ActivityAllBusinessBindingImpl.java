/*
 * Binds the all-business screen's model and activity, handing most of the display to an included
 * header binding. The constructor maps the inflated tree into six slots and registers the header
 * as a child. It then marks everything dirty. setVariable records which variable changed in
 * mDirtyFlags and schedules a rebind. executeBindings then pushes the activity and model into the
 * header, wires the refresh listener from the activity's presenter, and runs the header's bindings
 * in the same pass.
 */
package com.fenvetix.dorledex.databinding;

import android.support.v4.media.session.AppHelpers;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.dorledex.ui.all.AllBusinessActivity;
import com.fenvetix.dorledex.ui.all.AllBusinessActivityModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityAllBusinessBindingImpl extends ActivityAllBusinessBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots, matching the count given to mapBindings. Slot 2, the body layout, includes
        // layout_activity_all_business, and that layout's binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"layout_activity_all_business"},
            new int[] {3},
            new int[] {com.fenvetix.dorledex.R.layout.layout_activity_all_business});
        // These views are found by id rather than by binding tag. The layoutTop id fills slot 4,
        // which reaches the superclass as its NestedScrollView argument, and recyclerView fills
        // slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenvetix.dorledex.R.id.layoutTop, 4);
        sViewsWithIds.put(com.fenvetix.dorledex.R.id.recyclerView, 5);
    }
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final LinearLayout layoutBody;
    @Nullable
    public final LayoutActivityAllBusinessBinding includedHeader;

    public ActivityAllBusinessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAllBusinessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is registered, which is why
        // onFieldChange returns false for every input.
        super(bindingComponent, root, 0
            , (NestedScrollView) bindings[4]
            , (SmartRefreshLayout) bindings[1]
            , (RecyclerView) bindings[5]
            );
        this.layoutTop = (LinearLayout) bindings[0];
        this.layoutTop.setTag(null);
        this.layoutBody = (LinearLayout) bindings[2];
        this.layoutBody.setTag(null);
        this.includedHeader = (LayoutActivityAllBusinessBinding) bindings[3];
        // Makes the header a child of this binding, so a rebind the header requests is routed
        // through this one.
        setContainedBinding(this.includedHeader);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x4. Both masks in executeBindings include it, so
                // the next pass sets every header variable and the refresh listener again.
                mDirtyFlags = 0x4L;
        }
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent still counts as pending while the header has work, even when its own flags
        // are clear.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For example, setVariable(10, model) sets bit 0x1, so only the 0x5 branch runs and the
        // refresh listener is left as it was. Any id other than 10 or 2 returns false and leaves
        // the flags untouched.
        if (10 == variableId) {
            this.mAllBusinessModel = (AllBusinessActivityModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else if (2 == variableId) {
            this.mAllBusinessActivity = (AllBusinessActivity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes LiveData under the same lifecycle owner as this
        // binding.
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AllBusinessActivityModel allBusinessModel = mAllBusinessModel;
        AllBusinessActivity allBusinessActivity = mAllBusinessActivity;

            if ((dirtyFlags & 0x6L) != 0) {
                this.includedHeader.setActivity(allBusinessActivity);
                // A null activity passes null in place of the presenter.
                AppHelpers.setOnRefreshListener(this.refreshLayout,
                        allBusinessActivity != null ? allBusinessActivity.getPresenter() : null);
            }
            if ((dirtyFlags & 0x5L) != 0) {
                this.includedHeader.setModel(allBusinessModel);
            }
        // Runs after the header's variables are set, so the header binds the new values in this
        // same pass.
        executeBindingsOn(includedHeader);
    }
    // bit 0: model, bit 1: activity, bit 2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
