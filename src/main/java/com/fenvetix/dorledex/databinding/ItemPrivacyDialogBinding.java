package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.bean.AgreementInfo;
import com.fenvetix.dorledex.ui.login.fragment.privacy.PrivacyViewModel;

/**
 * Base binding of one agreement row in the privacy dialog: the row is the root view, so no view
 * fields; the variables are the dialog's view model and the row's agreement.
 */
public abstract class ItemPrivacyDialogBinding extends ViewDataBinding {

    @Bindable
    public PrivacyViewModel viewModel;

    @Bindable
    public AgreementInfo item;

    public ItemPrivacyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
