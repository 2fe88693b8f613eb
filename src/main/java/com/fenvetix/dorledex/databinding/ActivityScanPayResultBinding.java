package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.ui.amount.scanPayResult.ScanPayResultActivity;
import com.fenvetix.dorledex.ui.amount.scanPayResult.ScanPayResultActivityModel;

public abstract class ActivityScanPayResultBinding extends ViewDataBinding {
    @NonNull public final ImageView errorIcon;
    @NonNull public final ImageView succeedIcon;
    @NonNull public final ImageView resultIconView;
    @NonNull public final View statusColorView;
    @NonNull public final LinearLayout llAmount;
    @NonNull public final LinearLayout llDevice;
    @NonNull public final TextView amountTextView;
    @NonNull public final TextView finishTimeTextView;
    @NonNull public final TextView statusTextView;
    @NonNull public final TextView layoutContainer;
    @NonNull public final TextView errorMsgTextView;
    @NonNull public final TextView layoutFail;
    @NonNull public final TextView layoutSucc;
    @NonNull public final TextView succeedTitle;
    @NonNull public final View failBtn;
    @NonNull public final View successLayoutView;
    @Bindable
    public ScanPayResultActivityModel model;
    @Bindable
    public ScanPayResultActivity activity;

    public ActivityScanPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView errorIcon, ImageView succeedIcon, ImageView resultIconView, View statusColorView, LinearLayout llAmount, LinearLayout llDevice, TextView amountTextView, TextView finishTimeTextView, TextView statusTextView, TextView layoutContainer, TextView errorMsgTextView, TextView layoutFail, TextView layoutSucc, TextView succeedTitle, View failBtn, View successLayoutView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorIcon = errorIcon;
        this.succeedIcon = succeedIcon;
        this.resultIconView = resultIconView;
        this.statusColorView = statusColorView;
        this.llAmount = llAmount;
        this.llDevice = llDevice;
        this.amountTextView = amountTextView;
        this.finishTimeTextView = finishTimeTextView;
        this.statusTextView = statusTextView;
        this.layoutContainer = layoutContainer;
        this.errorMsgTextView = errorMsgTextView;
        this.layoutFail = layoutFail;
        this.layoutSucc = layoutSucc;
        this.succeedTitle = succeedTitle;
        this.failBtn = failBtn;
        this.successLayoutView = successLayoutView;
    }
}
