package com.fenvetix.dorledex.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityCreditAuthenticationBinding extends ViewDataBinding {
    public final ActivityBankCardEntranceBinding includedBankCard;

    protected ActivityCreditAuthenticationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ActivityBankCardEntranceBinding includedBankCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBankCard = includedBankCard;
        // The included bank card binding goes to setContainedBinding() right after assignment, before the subclass
        // constructor body runs.
        setContainedBinding(this.includedBankCard);
        }
}
