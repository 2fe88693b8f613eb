/*
 * Binds the safe-manager layout to a model, an activity and a click callback, and records pending
 * work as bits in mDirtyFlags. setVariable and onFieldChange set bits and request a rebind.
 * executeBindings then applies only the parts whose bits are set. Clicks on two rows come back
 * through onPositionClick as positions 1 and 2 and open password screens from the callback's
 * activity. The switch is two-way: executeBindings pushes model.visible into it, and
 * switchListener writes the user's changes back into the same LiveData.
 */
package com.fenvetix.dorledex.databinding;

import android.content.Intent;
import android.support.v4.media.session.AppHelpers;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenvetix.dorledex.component.TableItemView;
import com.fenvetix.dorledex.ui.login.activity.forgotPassword.ForgotPasswordActivity;
import com.fenvetix.dorledex.ui.login.activity.newPassword.NewPasswordActivity;
import com.fenvetix.dorledex.ui.safe.SafeManagerActivity;
import com.fenvetix.dorledex.ui.safe.SafeManagerActivityModel;

import app.databinding.click.ViewClickListener;

public class ActivitySafeManagerBindingImpl extends ActivitySafeManagerBinding implements ViewClickListener.PositionClickListener {

    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final TableItemView mboundView1;
    @NonNull
    public final TableItemView mboundView2;
    @NonNull
    public final TableItemView mboundView3;
    @NonNull
    public final TableItemView mboundView4;
    @NonNull
    public final TableItemView mboundView5;
    @NonNull
    public final TableItemView mboundView7;
    /**
     * Bits: 1 means the visible LiveData changed, 2 the model variable was set, 4 the activity was
     * set, 8 the callback was set, 16 full invalidation. The constructor overwrites the initial
     * all-ones value with 16 through invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // Writes the switch state back into the model's LiveData
    public InverseBindingListener switchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = safeSwitch.isChecked();
            SafeManagerActivityModel model = ActivitySafeManagerBindingImpl.this.mModel;
            boolean modelDefined = model != null;
            if (modelDefined) {
                MutableLiveData<Boolean> value = model.visible;
                if (value != null) {
                    value.setValue(checked);
                }
            }
        }
    };

    public ActivitySafeManagerBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 8 sizes the view array that mapBindings fills; index 6 is the switch handed to
        // the superclass.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, null, null));
    }

    private ActivitySafeManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 1 is the number of observed local fields; the only one is slot 0, the visible
        // LiveData.
        super(bindingComponent, root, 1, (SwitchCompat) objects[6]);
        this.mboundView0 = (ScrollView) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TableItemView) objects[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TableItemView) objects[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TableItemView) objects[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TableItemView) objects[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TableItemView) objects[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TableItemView) objects[7];
        this.mboundView7.setTag(null);
        // Tags set by mapBindings are cleared once each view has been captured into a field.
        this.safeSwitch.setTag(null);
        setRootTag(root);
        // The position numbers given here are what onPositionClick switches on: 1 for the first
        // row, 2 for the second.
        this.mCallback2 = new ViewClickListener(this, 2);
        this.mCallback1 = new ViewClickListener(this, 1);
        // Runs the first bind with bit 16 so that listeners, item views and the switch state all
        // get set.
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int location, View view) {
        // Position 1 opens NewPasswordActivity and position 2 opens ForgotPasswordActivity. Any
        // other position, or a null callback, does nothing. The callback is read at click time,
        // which is why bit 8 is never tested in executeBindings.
        if (location != 1) {
            if (location == 2) {
                SafeManagerActivity.SafeManagerCallback callback = this.mListener;
                boolean callbackDefined = callback != null;
                if (callbackDefined) {
                    Intent intent = new Intent(callback.getActivity(), ForgotPasswordActivity.class);
                    callback.getActivity().startActivity(intent);
                }
            }
        } else {
            SafeManagerActivity.SafeManagerCallback callback2 = this.mListener;
            boolean callbackDefined2 = callback2 != null;
            if (callbackDefined2) {
                Intent intent = new Intent(callback2.getActivity(), NewPasswordActivity.class);
                callback2.getActivity().startActivity(intent);
            }
        }
    }

    public final boolean onChangeModelVisible(int fieldId) {
        // Field id 0 is the id passed when the observed LiveData's value changes; returning true
        // tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so bits set during this pass are kept for
        // the next pass and not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SafeManagerActivityModel model = this.mModel;
        SafeManagerActivity activity = this.mActivity;
        // 19 = 16|2|1, so this block runs on a new visible value, a new model or full
        // invalidation; for example, setVariable(10, m) sets 2, and 2 & 19 = 2.
        long dirtyFlagsModel = dirtyFlags & 19;
        boolean visibleModel = false;
        if (dirtyFlagsModel != 0) {
            MediatorLiveData<Boolean> modelVisible = model != null ? model.visible : null;
            // Moves the slot-0 observer onto the current model's LiveData, or drops it when there
            // is none, so later changes reach onFieldChange.
            updateLiveDataRegistration(0, modelVisible);
            // A null model, LiveData or value unboxes to false, which leaves the switch unchecked.
            visibleModel = ViewDataBinding.safeUnbox(modelVisible != null ? modelVisible.getValue() : null);
        }
        // 20 = 16|4: a new activity or full invalidation.
        long dirtyFlagsActivity = dirtyFlags & 20;
        // Listener objects never change after construction, so they are attached only on full
        // invalidation.
        if ((dirtyFlags & 16) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback1);
            this.mboundView2.setOnClickListener(this.mCallback2);
            CompoundButtonBindingAdapter.setListeners(this.safeSwitch, null, this.switchListener);
        }
        if (dirtyFlagsActivity != 0) {
            AppHelpers.initTableItemView(this.mboundView3, activity);
            AppHelpers.initTableItemView(this.mboundView4, activity);
            AppHelpers.initTableItemView(this.mboundView5, activity);
            AppHelpers.initTableItemView(this.mboundView7, activity);
        }
        if (dirtyFlagsModel != 0) {
            CompoundButtonBindingAdapter.setChecked(this.safeSwitch, visibleModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot is not handled.
        if (localFieldId != 0) {
            return false;
        }
        MediatorLiveData data = (MediatorLiveData) object;
        return onChangeModelVisible(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids 10, 2 and 4 map to the model, the activity and the callback, setting bits
        // 2, 4 and 8 respectively; any other id returns false.
        if (10 == variableId) {
            this.mModel = (SafeManagerActivityModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        } else if (2 == variableId) {
            this.mActivity = (SafeManagerActivity) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else if (4 != variableId) {
            return false;
        } else {
            this.mListener = (SafeManagerActivity.SafeManagerCallback) variable;
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        return true;
    }
}
