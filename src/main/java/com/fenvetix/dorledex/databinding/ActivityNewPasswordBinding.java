/*
 * Base binding for the new-password layout, keeping the submit button and three SecurityEditText
 * inputs as fields. The content layout and error text are accepted by the constructor but not
 * stored. The model field is @Bindable, and there is no activity field.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.lklsecuritykeyboard.SecurityEditText;
import com.fenvetix.dorledex.ui.login.activity.newPassword.NewPasswordActivityModel;

public abstract class ActivityNewPasswordBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final SecurityEditText firstPasswordInput;
    @NonNull
    public final SecurityEditText secondPasswordInput;
    @NonNull
    public final SecurityEditText thirdPasswordInput;

    /**
     * Arguments are matched by position: the third, fourth and fifth become the three password
     * inputs, and the second and sixth are dropped.
     */
    public ActivityNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton, LinearLayout contentLayout, SecurityEditText firstPasswordInput, SecurityEditText secondPasswordInput
        , SecurityEditText thirdPasswordInput, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.firstPasswordInput = firstPasswordInput;
        this.secondPasswordInput = secondPasswordInput;
        this.thirdPasswordInput = thirdPasswordInput;

    }

    @Bindable
    public NewPasswordActivityModel newPasswordModel;

}
