package com.fenvetix.dorledex.databinding;

import android.support.v4.media.session.AppHelpers;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenvetix.dorledex.component.DirectedView;
import com.fenvetix.dorledex.ui.all.AllBusinessActivity;
import com.fenvetix.dorledex.ui.all.AllBusinessActivityModel;

/**
 * Dirty bits: 0x1 activity, 0x2 model, 0x4 full rebind. The activity goes to the four directed views
 * (binding_1 to binding_4), which follow the page configuration with it as their lifecycle owner.
 */
public class LayoutActivityAllBusinessBindingImpl extends LayoutActivityAllBusinessBinding {

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final DirectedView mboundView1;
    @NonNull
    public final DirectedView mboundView2;
    @NonNull
    public final DirectedView mboundView3;
    @NonNull
    public final DirectedView mboundView4;

    public LayoutActivityAllBusinessBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private LayoutActivityAllBusinessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (DirectedView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DirectedView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (DirectedView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (DirectedView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((AllBusinessActivity) variable);
        }
        else if (10 == variableId) {
            setModel((AllBusinessActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(@Nullable AllBusinessActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable AllBusinessActivityModel model) {
        this.mModel = model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AllBusinessActivity activity = mActivity;
        // 0x5 = activity | full rebind; a null activity observes nothing.
        if ((dirtyFlags & 0x5L) != 0) {
            AppHelpers.initDirectedView(this.mboundView1, activity);
            AppHelpers.initDirectedView(this.mboundView2, activity);
            AppHelpers.initDirectedView(this.mboundView3, activity);
            AppHelpers.initDirectedView(this.mboundView4, activity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
