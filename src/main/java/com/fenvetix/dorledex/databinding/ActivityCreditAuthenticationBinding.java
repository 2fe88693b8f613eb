package com.fenvetix.dorledex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityCreditAuthenticationBinding extends ViewDataBinding {
    public final ActivityBankCardEntranceBinding includedBankCard;

    protected ActivityCreditAuthenticationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ActivityBankCardEntranceBinding includedBankCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBankCard = includedBankCard;
        // The included bank card binding goes to e() right after assignment, before the subclass
        // constructor body runs.
        e(this.includedBankCard);
        }
}
