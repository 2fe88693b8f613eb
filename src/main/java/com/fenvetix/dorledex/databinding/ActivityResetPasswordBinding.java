/*
 * Abstract binding for the reset-password screen. It keeps the submit button and the new-password
 * and confirm-password SecurityEditText fields as final references, and it exposes mModel as a
 * bindable ResetPasswordActivityModel. A generated subclass maps the views, hands them to this
 * constructor and sets the model.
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
import com.fenvetix.dorledex.ui.login.activity.resetPassword.ResetPasswordActivityModel;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {

    @Bindable
    public ResetPasswordActivityModel mModel;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final SecurityEditText newPasswordEdit;

    @NonNull
    public final SecurityEditText confirmPasswordEdit;


    public ActivityResetPasswordBinding(Object bindingComponent, View root, int localFieldCount
        , Button submitButton
        , SecurityEditText newPasswordEdit
        , SecurityEditText confirmPasswordEdit
        , LinearLayout toolbar
        , TextView toolbar_title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.newPasswordEdit = newPasswordEdit;
        this.confirmPasswordEdit = confirmPasswordEdit;
    }

}
