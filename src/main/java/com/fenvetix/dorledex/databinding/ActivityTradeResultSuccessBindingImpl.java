/*
 * Binds the trade-success screen. The model's amountText LiveData fills the result text, and the
 * activity initialises two ad views. Three rows report clicks as positions 1 to 3 to
 * onPositionClick, which uses the activity to open a result screen or a native page. Bits in
 * mDirtyFlags: 1 means amountText changed, 2 the model was set, 4 the activity was set, 8 full
 * invalidation.
 */
package com.fenvetix.dorledex.databinding;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.fenvetix.advsdk.view.LKLAdViewPager;
import com.fenvetix.dorledex.component.LKLAdView;
import com.fenvetix.dorledex.natives.ActiveNativeUtils;
import com.fenvetix.dorledex.natives.NativeType;
import com.fenvetix.dorledex.ui.amount.result.TradeResultSuccessActivity;
import com.fenvetix.dorledex.ui.amount.result.TradeResultSuccessActivityModel;
import com.fenvetix.dorledex.ui.amount.result.info.TradeResultActivity;

import app.databinding.click.ViewClickListener;

public class ActivityTradeResultSuccessBindingImpl extends ActivityTradeResultSuccessBinding implements ViewClickListener.PositionClickListener {
    @NonNull
    public final LKLAdView mboundView2;
    @NonNull
    public final LKLAdView mboundView3;
    @NonNull
    public final LinearLayout mboundView4;
    @NonNull
    public final LinearLayout mboundView5;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView1;

    public ActivityTradeResultSuccessBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven views are mapped; index 1 is resultText, and the other indices are captured below.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, null));
    }

    private ActivityTradeResultSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 1, (TextView) objects[1]);
        this.mboundView0 = (LinearLayout) objects[0];
        this.mboundView0.setTag(null);
        // The field suffixes do not follow the array indices: mboundView1 is index 2, mboundView4
        // is 3, mboundView5 is 4, mboundView2 is 5 and mboundView3 is 6.
        this.mboundView1 = (LinearLayout) objects[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LKLAdView) objects[5];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LKLAdView) objects[6];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) objects[3];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) objects[4];
        this.mboundView5.setTag(null);
        this.resultText.setTag(null);
        setRootTag(root);
        // Position 1 is attached to mboundView1, 2 to mboundView4 and 3 to mboundView5 in
        // executeBindings.
        this.mCallback3 = new ViewClickListener(this, 3);
        this.mCallback1 = new ViewClickListener(this, 1);
        this.mCallback2 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int location, View view) {
        // Position 1 opens TradeResultActivity, 2 opens the ONLINE_SERVICE native page and 3 the
        // TRANSACTION_RECORD page. A null activity or any other position does nothing.
        if (location != 1) {
            if (location != 2) {
                if (location == 3) {
                    TradeResultSuccessActivity activity = this.mResultActivity;
                    boolean activityDefined = activity != null;
                    if (activityDefined) {
                        ActiveNativeUtils.Companion.getInstance().openNative(activity, NativeType.TRANSACTION_RECORD);
                    }
                }
            } else {
                TradeResultSuccessActivity activity2 = this.mResultActivity;
                boolean activityDefined2 = activity2 != null;
                if (activityDefined2) {
                    ActiveNativeUtils.Companion.getInstance().openNative(activity2, NativeType.ONLINE_SERVICE);
                }
            }
        } else {
            TradeResultSuccessActivity activity3 = this.mResultActivity;
            boolean activityDefined3 = activity3 != null;
            if (activityDefined3) {
                Intent intent = new Intent(activity3, TradeResultActivity.class);
                // The receiving screen must read the extra under this same "payResult" key.
                intent.putExtra("payResult", activity3.payResult);
                activity3.startActivity(intent);
            }
        }
    }

    public final boolean onChangeResultModelAmountText(int fieldId) {
        // Field id 0 marks a new amountText value with bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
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
            // 8 alone satisfies masks 11 and 12 as well as the click-listener check.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData data = (MutableLiveData) object;
        return onChangeResultModelAmountText(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 10 stores the model (bit 2) and id 2 the activity (bit 4); other ids return false.
        if (10 == variableId) {
            this.mResultModel = (TradeResultSuccessActivityModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        } else if (2 != variableId) {
            return false;
        } else {
            this.mResultActivity = (TradeResultSuccessActivity) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TradeResultSuccessActivityModel resultModel = this.mResultModel;
        TradeResultSuccessActivity resultActivity = this.mResultActivity;
        // 11 = 8|2|1: a new amount, a new model or full invalidation refreshes the text and the
        // observer.
        long dirtyFlagsModel = dirtyFlags & 11;
        String amountLiveDataText = null;
        if (dirtyFlagsModel != 0) {
            MutableLiveData<String> resultModelAmountText = resultModel != null ? resultModel.amountText : null;
            // Moves observer slot 0 to the current amountText LiveData, so later changes reach
            // onFieldChange.
            updateLiveDataRegistration(0, resultModelAmountText);
            // With no model or LiveData, the text stays null and is then pushed to resultText.
            if (resultModelAmountText != null) {
                amountLiveDataText = resultModelAmountText.getValue();
            }
        }
        // 12 = 8|4: the ad views are re-initialised on a new activity or full invalidation, even
        // when the activity is null.
        long dirtyFlagsActivity = dirtyFlags & 12;
        // The callbacks are fixed after construction, so only full invalidation attaches them.
        if ((dirtyFlags & 8) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback1);
            this.mboundView4.setOnClickListener(this.mCallback2);
            this.mboundView5.setOnClickListener(this.mCallback3);
        }
        if (dirtyFlagsActivity != 0) {
            LKLAdView adView = this.mboundView2;
            adView.initAdView(resultActivity);
            this.mboundView3.initAdView(resultActivity);
        }
        if (dirtyFlagsModel != 0) {
            TextViewBindingAdapter.setText(this.resultText, amountLiveDataText);
        }
    }
}
