/*
 * Concrete binding for a LinearLayout root whose swipeLayout, when clicked, opens
 * RevokePwdVerifyActivity from the bound RevokeSwipeActivity. One ViewClickListener routes the
 * click to onPositionClick, which reads mActivity at click time. executeBindings only attaches
 * that listener on a full pass, and no LiveData is observed.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.dorledex.R;

import app.databinding.click.ViewClickListener;

public class ActivityRevokeSwipeBindingImpl extends ActivityRevokeSwipeBinding implements ViewClickListener.PositionClickListener {

    @Nullable
    public static final  android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // swipeImg takes index 2, and swipeLayout (index 1) and the root (index 0) are found
        // without entries, giving the count of 3 passed to mapBindings.
        sViewsWithIds.put(R.id.swipeImg, 2);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    @Override
    public final void onPositionClick(int position, android.view.View view) {
        final com.fenvetix.dorledex.ui.amount.revoke.RevokeSwipeActivity activity = this.mActivity;
        final boolean activityIsNull = activity != null;
        if (activityIsNull) {
                        // Each click starts RevokePwdVerifyActivity with an explicit Intent built
                        // from the bound activity; when no activity is set, nothing happens.
                        activity.startActivity(new
                        android.content.Intent(activity
                        , com.fenvetix.dorledex.ui.amount.revoke.passworld.RevokePwdVerifyActivity.class));
        }
    }

    public ActivityRevokeSwipeBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityRevokeSwipeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] goes to the swipeImg parameter and bindings[1] to swipeLayout, matching the
        // indices from mapBindings.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeLayout.setTag(null);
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
            // binding step tests because the click reads mActivity itself; unknown ids return
            // false.
            if (10 == variableId) {
                // the model is only type-checked, nothing is bound to it
                com.fenvetix.dorledex.ui.amount.revoke.RevokeSwipeActivityModel model = (com.fenvetix.dorledex.ui.amount.revoke.RevokeSwipeActivityModel) variable;
            }
            else if (2 == variableId) {
                this.mActivity = (com.fenvetix.dorledex.ui.amount.revoke.RevokeSwipeActivity) variable;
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
        // Only bit 0x4, set by invalidateAll, attaches the listener, so the constructor's first
        // pass does it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.swipeLayout.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
