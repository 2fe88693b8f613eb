/*
 * Base binding for the login layout; it keeps only the LoginTabBarView and exposes one @Bindable
 * field for the login model, passing the root and slot count to ViewDataBinding.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.component.LoginTabBarView;
import com.fenvetix.dorledex.ui.login.LoginActivityModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final LoginTabBarView tabBar;

    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoginTabBarView tabBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabBar = tabBar;

    }

    @Bindable
    public LoginActivityModel loginModel;

}
