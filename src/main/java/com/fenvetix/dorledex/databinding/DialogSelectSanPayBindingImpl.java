/*
 * Binds the scan-pay selection dialog layout to a SelectScanPayDialog and routes clicks to its
 * selectItem. Nothing is observed, so the only bind work is attaching three click listeners on the
 * full rebind the constructor requests. Each listener carries a position, and onPositionClick maps
 * that position to the item number passed to selectItem.
 */
package com.fenvetix.dorledex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenvetix.dorledex.ui.amount.selectScanPay.SelectScanPayDialog;

import app.databinding.click.ViewClickListener;
import com.fenvetix.dorledex.R;

public class DialogSelectSanPayBindingImpl extends DialogSelectSanPayBinding implements ViewClickListener.PositionClickListener {

    /**
     * Slots 4 to 6 of the 7-entry bindings array come from these ids; slots 0 to 3 are the root
     * and the tagged views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_phone_scan_click, 5);
        sViewsWithIds.put(R.id.ll_mpos_scan_click, 6);
    }
    /**
     * Pending-update bits: 0x1 means dialog set and 0x2 full rebind. The constructor's
     * invalidateAll sets the field to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback15;
    @Nullable
    public final View.OnClickListener mCallback17;
    @Nullable
    public final View.OnClickListener mCallback16;

    public DialogSelectSanPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogSelectSanPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.optionOneLayout.setTag(null);
        this.optionTwoLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new ViewClickListener(this, 1);
        mCallback17 = new ViewClickListener(this, 3);
        mCallback16 = new ViewClickListener(this, 2);
        // Sets 0x2, so the first executeBindings attaches the listeners.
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

    // 5 is the BR id of the dialog variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            this.dialog = (SelectScanPayDialog) variable;
            synchronized(this) {
                // executeBindings acts only on 0x2, so this bit changes no view. Clicks still
                // reach the new dialog because onPositionClick reads this.dialog at click time.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no change ever arrives that needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Wiring: optionOneLayout gets position 2, optionTwoLayout gets position 1, and cancelText
        // gets position 3.
        if ((dirtyFlags & 0x2L) != 0) {

            this.optionOneLayout.setOnClickListener(mCallback16);
            this.optionTwoLayout.setOnClickListener(mCallback15);
            this.cancelText.setOnClickListener(mCallback17);
        }
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Position 1 (optionTwoLayout) selects 1, position 2 (optionOneLayout) selects 2, and
        // position 3 (cancelText) selects 0. With no dialog set, a click does nothing.
        switch (position) {
            case 1: {
                // localize variables for thread safety
                SelectScanPayDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.selectItem(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SelectScanPayDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.selectItem(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                SelectScanPayDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.selectItem(0);
                }
                break;
            }
        }
    }
}
