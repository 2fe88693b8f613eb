/*
 * Base binding for the permission detail layout with no view fields of its own; it passes the root
 * and slot count to ViewDataBinding and exposes @Bindable model and activity fields that the
 * implementation sets through setVariable ids 10 and 2.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.ui.permission.detail.PermissionDetailActivity;
import com.fenvetix.dorledex.ui.permission.detail.PermissionDetailActivityModel;

public abstract class ActivityPermissionDetailBinding extends ViewDataBinding {

    public ActivityPermissionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    @Bindable
    public PermissionDetailActivityModel permissionDetailModel;
    @Bindable
    public PermissionDetailActivity permissionDetailActivity;

}
