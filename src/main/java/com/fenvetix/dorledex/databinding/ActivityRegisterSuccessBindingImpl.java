/*
 * Concrete binding for a RelativeLayout root whose titleView, when clicked, calls onBackPressed on
 * the bound RegisterSuccessActivity. The click goes through one ViewClickListener to
 * onPositionClick, which reads mActivity at click time. executeBindings only attaches that
 * listener on a full pass, and no LiveData is observed.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.dorledex.R;

import app.databinding.click.ViewClickListener;

public class ActivityRegisterSuccessBindingImpl extends ActivityRegisterSuccessBinding implements ViewClickListener.PositionClickListener {

    @Nullable
    public static final  android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids fix indices 2 and 3; index 0 is the root and index 1 the titleView, which is
        // found without an entry here, for four views in all.
        sViewsWithIds.put(R.id.commonToolbar, 2);
        sViewsWithIds.put(R.id.nameView, 3);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    @Override
    public final void onPositionClick(int position, android.view.View view) {
        // Read at click time, so an activity set after binding still applies; with none set the
        // click does nothing.
        final com.fenvetix.dorledex.ui.merchant.RegisterSuccessActivity activity = this.mActivity;
        final boolean activityIsNull = activity != null;
        if (activityIsNull) {
                        activity.onBackPressed();
        }
    }

    public ActivityRegisterSuccessBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityRegisterSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3], the nameView, is passed in as the toolbar_title argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new ViewClickListener(this, 1);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 10 only casts the model, while id 2 stores the activity and sets 0x2, which no
            // binding step tests; unknown ids return false.
            if (10 == variableId) {
                // the model is only type-checked, nothing is bound to it
                com.fenvetix.dorledex.ui.merchant.RegisterSuccessActivityModel model = (com.fenvetix.dorledex.ui.merchant.RegisterSuccessActivityModel) variable;
            }
            else if (2 == variableId) {
                this.mActivity = (com.fenvetix.dorledex.ui.merchant.RegisterSuccessActivity) variable;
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
        // Only bit 0x4, which invalidateAll sets, attaches the listener, so it is attached on the
        // constructor's first pass and on later full passes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleView.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
