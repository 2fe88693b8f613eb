/*
 * Binds the home advertisement dialog layout to a CurtainAdDialog and a CurtainAdDialogModel.
 * setVariable and the two LiveData change callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose bits are set. The model's contentVisibility drives the view pager and the image in
 * slot 3, closeVisibility drives the title layout, and the dialog supplies the pager's curtain
 * listener. The three click listeners share onPositionClick, and every position dismisses the
 * dialog with animation.
 */
package com.fenvetix.dorledex.databinding;

import android.support.v4.media.session.AppHelpers;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.fenvetix.advsdk.view.AdForNetViewPager;
import com.fenvetix.advsdk.view.LKLAdViewPager;
import com.fenvetix.dorledex.ui.main.fragment.main.curtain.CurtainAdDialog;
import com.fenvetix.dorledex.ui.main.fragment.main.curtain.CurtainAdDialogModel;

import app.databinding.click.ViewClickListener;
import com.fenvetix.dorledex.R;

public class DialogHomeAdvBindingImpl extends DialogHomeAdvBinding implements ViewClickListener.PositionClickListener {

    /**
     * Maps view ids to slots 5 to 10 of the array that mapBindings fills; slots 0 to 4 hold the
     * root and the views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_status, 5);
        sViewsWithIds.put(R.id.dialog_rl, 6);
        sViewsWithIds.put(R.id.dialog_rl_adv_btn, 7);
        sViewsWithIds.put(R.id.dialog_tv_select, 8);
        sViewsWithIds.put(R.id.iv_dialog_home_adv_normal, 9);
        sViewsWithIds.put(R.id.ll_ad, 10);
    }
    /**
     * Pending-update bits: 0x1 means contentVisibility changed, 0x2 closeVisibility changed, 0x4
     * dialog set, 0x8 model set and 0x10 full rebind. The field starts with every bit set, but the
     * constructor's invalidateAll replaces that with 0x10 before any bind runs. Every read and
     * write goes through synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView3;
    /**
     * Each listener carries the position that onPositionClick receives: mCallback10 is position 1
     * on the title layout, mCallback11 is 2 on the content layout, and mCallback12 is 3 on the
     * image in slot 3.
     */
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback11;

    public DialogHomeAdvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-entry array, one entry per bound or id-mapped view, and uses
        // sViewsWithIds for slots 5 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private DialogHomeAdvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two LiveData slots used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (LKLAdViewPager) bindings[4]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[8]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[2]
            , (View) bindings[5]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.adViewPager.setTag(null);
        this.adTitleLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ViewClickListener(this, 1);
        mCallback12 = new ViewClickListener(this, 3);
        mCallback11 = new ViewClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings also attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier pending bits are dropped. That is
                // harmless because 0x10 is inside every mask executeBindings tests (0x14, 0x1b,
                // 0x19, 0x1a, 0x10), so every view is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including a pending full rebind, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 5 and 10 are the BR ids of the dialog and model variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            this.mDialog = (CurtainAdDialog) variable;
            synchronized(this) {
                // 0x4 falls only in mask 0x14, so a new dialog causes only its viewPagerListener
                // to be read again. Click handlers read mDialog at click time anyway.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else if (10 == variableId) {
            this.mModel = (CurtainAdDialogModel) variable;
            synchronized(this) {
                // 0x8 falls in masks 0x19 and 0x1a, so both visibility LiveData values are read
                // again and re-registered on the new model. Because 0x8 & 0x14 is 0, the pager
                // listener is not touched.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else {
            // Unknown ids return false, so callers can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is contentVisibility and
        // 1 is closeVisibility. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCurtainAdModelContentVisibility(fieldId);
            case 1 :
                return onChangeCurtainAdModelCloseVisibility(fieldId);
        }
        return false;
    }
    public final boolean onChangeCurtainAdModelContentVisibility(int fieldId) {
        // fieldId 0 is how a change of the whole observed LiveData value arrives here, and it sets
        // bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCurtainAdModelCloseVisibility(int fieldId) {
        // Sets bit 0x2, which only masks 0x1b and 0x1a include, so only the title layout's
        // visibility is read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views update
            // sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int curtainAdModelContentVisibilityGetValue = 0;
        int curtainAdModelCloseVisibilityGetValue = 0;
        CurtainAdDialog curtainAdDialog = this.mDialog;
        AdForNetViewPager.CurtainListener curtainAdDialogViewPagerListener = null;
        CurtainAdDialogModel curtainAdModel = this.mModel;

        // 0x14 means the dialog was set or a full rebind is pending.
        if ((dirtyFlags & 0x14L) != 0) {



                if (curtainAdDialog != null) {
                    // read curtainAdDialog.viewPagerListener
                    curtainAdDialogViewPagerListener = curtainAdDialog.viewPagerListener;
                }
        }
        // 0x1b covers both LiveData bits, a new model and a full rebind; the inner masks split it
        // per field.
        if ((dirtyFlags & 0x1bL) != 0) {


                // read curtainAdModel.contentVisibility
                MutableLiveData<Integer> curtainAdModelContentVisibility = null;
                // read ViewDataBinding.safeUnbox(curtainAdModel.contentVisibility.getValue())
                int curtainAdModelContentVisibilityGetValueInt = 0;
                // read curtainAdModel.closeVisibility
                MutableLiveData<Integer> curtainAdModelCloseVisibility = null;
                // read ViewDataBinding.safeUnbox(curtainAdModel.closeVisibility.getValue())
                int curtainAdModelCloseVisibilityGetValueInt = 0;
                Integer curtainAdModelContentVisibilityGetValue1 = null;
                Integer curtainAdModelCloseVisibilityGetValue1 = null;

                // 0x19 means contentVisibility changed, the model was replaced, or a full rebind
                // is pending. For example, after setVariable(10, model) the flags are 0x8, and 0x8
                // & 0x19 = 0x8, so this block runs.
                if ((dirtyFlags & 0x19L) != 0) {


                        if (curtainAdModel != null) {
                            // read curtainAdModel.contentVisibility
                            curtainAdModelContentVisibility = curtainAdModel.contentVisibility;
                        }
                        // This runs even when the model is null, so slot 0 then observes nothing
                        // and an earlier model's LiveData no longer reaches onFieldChange.
                        updateLiveDataRegistration(0, curtainAdModelContentVisibility);


                        // read curtainAdModel.contentVisibility.getValue()
                        if (curtainAdModelContentVisibility != null) {
                        curtainAdModelContentVisibilityGetValue1 = curtainAdModelContentVisibility.getValue();
                        }
                        // read ViewDataBinding.safeUnbox(curtainAdModel.contentVisibility.getValue())
                        curtainAdModelContentVisibilityGetValueInt = ViewDataBinding.safeUnbox(curtainAdModelContentVisibilityGetValue1);
                }
                // 0x1a means closeVisibility changed, the model was replaced, or a full rebind is
                // pending.
                if ((dirtyFlags & 0x1aL) != 0) {


                        if (curtainAdModel != null) {
                            // read curtainAdModel.closeVisibility
                            curtainAdModelCloseVisibility = curtainAdModel.closeVisibility;
                        }
                        // Slot 1 here matches case 1 in onFieldChange.
                        updateLiveDataRegistration(1, curtainAdModelCloseVisibility);


                        // read curtainAdModel.closeVisibility.getValue()
                        if (curtainAdModelCloseVisibility != null) {
                        curtainAdModelCloseVisibilityGetValue1 = curtainAdModelCloseVisibility.getValue();
                        }
                        // read ViewDataBinding.safeUnbox(curtainAdModel.closeVisibility.getValue())
                        curtainAdModelCloseVisibilityGetValueInt = ViewDataBinding.safeUnbox(curtainAdModelCloseVisibilityGetValue1);
                }

                // A value stays 0 when its inner block was skipped. The setters below use the same
                // masks, so a skipped value is never written to a view.
                curtainAdModelContentVisibilityGetValue = curtainAdModelContentVisibilityGetValueInt;
                curtainAdModelCloseVisibilityGetValue = curtainAdModelCloseVisibilityGetValueInt;
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // A null dialog hands the pager a null listener.
            this.adViewPager.setOnCurtainInterface(curtainAdDialogViewPagerListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The pager and the image in slot 3 always share one visibility value.
            AppHelpers.setVisibility(this.adViewPager, curtainAdModelContentVisibilityGetValue);
            AppHelpers.setVisibility(this.mboundView3, curtainAdModelContentVisibilityGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Unlike the pager and image, the title layout's visibility is set directly on the
            // View.
            this.adTitleLayout.setVisibility(curtainAdModelCloseVisibilityGetValue);
        }
        // Listeners are attached only on a full rebind, since the listener objects never change
        // after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.adTitleLayout.setOnClickListener(mCallback10);
            this.mboundView3.setOnClickListener(mCallback12);
            this.contentLayout.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Position 1 comes from the title layout, 2 from the content layout and 3 from the image,
        // and each one dismisses with animation. A click before any dialog is set does nothing.
        switch (position) {
            case 1: {
                // localize variables for thread safety
                CurtainAdDialog curtainAdDialog = this.mDialog;
                if (curtainAdDialog != null) {
                    curtainAdDialog.dismissWithAnimation();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CurtainAdDialog curtainAdDialog = this.mDialog;
                if (curtainAdDialog != null) {
                    curtainAdDialog.dismissWithAnimation();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                CurtainAdDialog curtainAdDialog = this.mDialog;
                if (curtainAdDialog != null) {
                    curtainAdDialog.dismissWithAnimation();
                }
                break;
            }
        }
    }
}
