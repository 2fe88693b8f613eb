/*
 * Abstract binding for the revoke password check, holding the SecurityEditText password field, the
 * verify button and the hint text. It exposes mModel as a bindable RevokePwdVerifyActivityModel,
 * which a generated subclass sets along with the views.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.lklsecuritykeyboard.SecurityEditText;
import com.fenvetix.dorledex.ui.amount.revoke.passworld.RevokePwdVerifyActivityModel;

public abstract class ActivityRevocationPwdVerifyBinding extends ViewDataBinding {

    @Bindable
    public RevokePwdVerifyActivityModel mModel;

    @NonNull
    public final SecurityEditText passwordEdit;

    @NonNull
    public final Button verifyButton;

    @NonNull
    public final TextView hintText;


    public ActivityRevocationPwdVerifyBinding(Object bindingComponent, View root, int localFieldCount
        , SecurityEditText passwordEdit
        , Button verifyButton
        , TextView hintText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.passwordEdit = passwordEdit;
        this.verifyButton = verifyButton;
        this.hintText = hintText;
    }

}
