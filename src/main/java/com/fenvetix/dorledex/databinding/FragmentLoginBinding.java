/*
 * Abstract base for the login screen binding. It stores the split number input, the security
 * keyboard input, the remember checkbox and the title and register texts, and exposes a bindable
 * LoginFragmentModel and a LoginFragment.EmptyCallback listener as public fields.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoginBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.common.ui.component.SplitNumEditText numberInput;
    @NonNull
    public final com.fenvetix.lklsecuritykeyboard.SecurityEditText securityInput;
    @NonNull
    public final android.widget.CheckBox rememberCheck;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView registerText;
    // variables
    @Bindable
    public com.fenvetix.dorledex.ui.login.fragment.login.LoginFragmentModel model;
    @Bindable
    public com.fenvetix.dorledex.ui.login.fragment.login.LoginFragment.EmptyCallback listener;

    /**
     * Each view argument is stored in the field of the same name; the root and the count of
     * observed local fields go to ViewDataBinding.
     */
    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, com.common.ui.component.SplitNumEditText numberInput, com.fenvetix.lklsecuritykeyboard.SecurityEditText securityInput, android.widget.CheckBox rememberCheck, android.widget.TextView titleText, android.widget.TextView registerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberInput = numberInput;
        this.securityInput = securityInput;
        this.rememberCheck = rememberCheck;
        this.titleText = titleText;
        this.registerText = registerText;
    }
}
