/*
 * Binds the find screen, whose header is an included header_fragment_find layout with its own
 * HeaderFragmentFindBinding. Setting the model (0x1) or the fragment (0x2) through setVariable
 * stores it and requests a rebind. executeBindings forwards both to the header binding and
 * attaches the model's dataSource as the refresh listener, then runs the header's bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also act on the header binding. No
 * observed fields exist here, so onFieldChange always returns false.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class FragmentFindBindingImpl extends FragmentFindBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots. The include inside the view at slot 1 is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"header_fragment_find"},
            new int[] {2},
            new int[] {com.fenvetix.dorledex.R.layout.header_fragment_find});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have no expressions and are found by id into slots 3 and 4.
        sViewsWithIds.put(com.fenvetix.dorledex.R.id.refreshScrollView, 3);
        sViewsWithIds.put(com.fenvetix.dorledex.R.id.advisoryList, 4);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @Nullable
    public final com.fenvetix.dorledex.databinding.HeaderFragmentFindBinding mboundView1;

    public FragmentFindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing here is observed; slot 0 is the root, passed as
        // refreshLayout.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.fenvetix.dorledex.component.FindAdvisoryRecyclerView) bindings[4]
            );
        // Slot 1 is the LinearLayout that holds the included header.
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.fenvetix.dorledex.databinding.HeaderFragmentFindBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        this.refreshLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both 0x5 and 0x6, so the first pass forwards model and fragment and
                // sets the listener.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the header too makes it rebind fully when this binding does.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A header with pending work counts as pending for this binding too.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header binding the same lifecycle owner as this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            // Stored directly, with bit 0x1 raised; there is no separate setModel here.
            this.mModel = (com.fenvetix.dorledex.ui.main.fragment.find.FindFragmentModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else if (6 == variableId) {
            this.mFragment = (com.fenvetix.dorledex.ui.main.fragment.find.FindFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvetix.dorledex.ui.main.fragment.find.FindFragmentModel model = mModel;
        OnRefreshListener modelDataSource = null;
        com.fenvetix.dorledex.ui.main.fragment.find.FindFragment fragment = mFragment;

        // 0x5 is model plus initial; dataSource stays null when there is no model.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read Model.dataSource
                    modelDataSource = model.dataSource;
                }
        }
        // 0x6 is fragment plus initial.
        if ((dirtyFlags & 0x6L) != 0) {
                this.mboundView1.setFragment(fragment);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                this.mboundView1.setModel(model);
                // Passes a null listener when there is no model.
                android.support.v4.media.session.AppHelpers.setOnRefreshListener(this.refreshLayout, modelDataSource);
        }
        // Runs after the header's variables are set, so the header binds the new values in this
        // same pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): Fragment
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
