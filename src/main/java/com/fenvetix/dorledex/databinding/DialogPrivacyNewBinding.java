/*
 * Declares the view fields and bindable variables for the new privacy dialog layout.
 * DialogPrivacyNewBindingImpl supplies the views through this constructor and fills dialog and
 * viewModel from setVariable.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.dorledex.component.BusWebView;
import com.fenvetix.dorledex.ui.login.fragment.privacy.PrivacyNewDialog;
import com.fenvetix.dorledex.ui.login.fragment.privacy.PrivacyViewModel;

public abstract class DialogPrivacyNewBinding extends ViewDataBinding {

    @NonNull
    public final TextView agreeText;

    @NonNull
    public final TextView backText;

    @NonNull
    public final RecyclerView agreementList;

    @NonNull
    public final BusWebView webView;

    /**
     * Assigned by the subclass's setVariable for id 5; executeBindings reads the list's layout
     * manager from it.
     */
    @Bindable
    public PrivacyNewDialog dialog;

    @Bindable
    public PrivacyViewModel viewModel;

    /**
     * _localFieldCount is the number of LiveData slots the subclass observes;
     * DialogPrivacyNewBindingImpl passes 1 for agreementBean.
     */
    public DialogPrivacyNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView agreeText, TextView backText, RecyclerView agreementList, BusWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeText = agreeText;
        this.backText = backText;
        this.agreementList = agreementList;
        this.webView = webView;
    }
}
