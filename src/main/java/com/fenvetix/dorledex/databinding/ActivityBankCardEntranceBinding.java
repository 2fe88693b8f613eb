/*
 * Holds final, typed references to a layout's hint TextView and ListView. A subclass passes them
 * in after the binding component, root view and local field count, and those three go straight to
 * ViewDataBinding.
 */
package com.fenvetix.dorledex.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

public abstract class ActivityBankCardEntranceBinding extends ViewDataBinding {
    public final TextView addBankCardHint;
    public final ListView lvCreditCard;

    protected ActivityBankCardEntranceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView addBankCardHint, ListView lvCreditCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addBankCardHint = addBankCardHint;
        this.lvCreditCard = lvCreditCard;
    }
}
