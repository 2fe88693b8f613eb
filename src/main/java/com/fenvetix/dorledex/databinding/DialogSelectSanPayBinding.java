/*
 * Holds the two option layouts and the cancel text for the scan-pay selection dialog, plus the
 * bindable dialog that DialogSelectSanPayBindingImpl sets and calls on each click.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.ui.amount.selectScanPay.SelectScanPayDialog;

public abstract class DialogSelectSanPayBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout optionOneLayout;

    @NonNull
    public final LinearLayout optionTwoLayout;

    @NonNull
    public final TextView cancelText;

    @Bindable
    public SelectScanPayDialog dialog;

    /**
     * The subclass passes 0 for _localFieldCount, since it observes no LiveData or observable
     * fields.
     */
    public DialogSelectSanPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout optionOneLayout, LinearLayout optionOneText, LinearLayout optionTwoLayout,
        LinearLayout optionTwoText, TextView cancelText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionOneLayout = optionOneLayout;
        this.optionTwoLayout = optionTwoLayout;
        this.cancelText = cancelText;
    }
}
