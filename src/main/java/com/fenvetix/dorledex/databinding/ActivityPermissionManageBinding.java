/*
 * Base binding for the permission manage layout, keeping only the RecyclerView as permissionList;
 * the tvEmpty argument is accepted but not stored. The @Bindable model field is set by the
 * implementation through setVariable id 10.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.dorledex.ui.permission.PermissionManageActivityModel;

public abstract class ActivityPermissionManageBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView permissionList;

    public ActivityPermissionManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView permissionList, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.permissionList = permissionList;

    }

    @Bindable
    public PermissionManageActivityModel permissionManageModel;

}
