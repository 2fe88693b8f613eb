/*
 * Base binding for the forgot-password layout, keeping the countdown input box, the split number
 * input and the message text as fields. The container layout and both service phone text views are
 * accepted by the constructor and then dropped. The model and activity fields are marked @Bindable
 * for use by the layout's expressions.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.ui.component.CountdownInputBoxNewView;
import com.common.ui.component.SplitNumEditText;
import com.fenvetix.dorledex.ui.login.activity.forgotPassword.ForgotPasswordActivity;
import com.fenvetix.dorledex.ui.login.activity.forgotPassword.ForgotPasswordActivityModel;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {

    @NonNull
    public final CountdownInputBoxNewView countdownInputBox;
    @NonNull
    public final SplitNumEditText splitNumInput;
    @NonNull
    public final TextView messageText;

    /**
     * Views are matched by position, not by name: the first three arguments fill the fields and
     * the last three are ignored.
     */
    public ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CountdownInputBoxNewView countdownInputBox, SplitNumEditText splitNumInput, TextView messageText, LinearLayout containerLayout, TextView servicePhoneName
        , TextView servicePhoneNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownInputBox = countdownInputBox;
        this.splitNumInput = splitNumInput;
        this.messageText = messageText;

    }

    @Bindable
    public ForgotPasswordActivityModel forgotPasswordModel;
    @Bindable
    public ForgotPasswordActivity forgotPasswordActivity;

}
