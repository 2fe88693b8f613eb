/*
 * Abstract binding for the set-password screen of registration. It keeps the submit button and the
 * password and confirm SecurityEditText fields as final references, and it exposes mModel as a
 * bindable RegisterSetPasswordActivityModel. A generated subclass maps the views, passes them to
 * this constructor and sets the model.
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
import com.fenvetix.dorledex.ui.login.activity.setPassword.RegisterSetPasswordActivityModel;

public abstract class ActivityRegisterSetPasswordBinding extends ViewDataBinding {

    @Bindable
    public RegisterSetPasswordActivityModel mModel;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final SecurityEditText passwordEdit;

    @NonNull
    public final SecurityEditText confirmEdit;


    public ActivityRegisterSetPasswordBinding(Object bindingComponent, View root, int localFieldCount
        , Button submitButton
        , SecurityEditText passwordEdit
        , SecurityEditText confirmEdit
        , LinearLayout toolbar
        , TextView toolbar_title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.passwordEdit = passwordEdit;
        this.confirmEdit = confirmEdit;
    }

}
