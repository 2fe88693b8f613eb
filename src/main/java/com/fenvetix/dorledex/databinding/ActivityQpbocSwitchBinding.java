/*
 * Abstract binding that keeps the layout's LabelSwitch as switchView and passes the binding
 * component, root and local field count straight to ViewDataBinding.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.ui.component.LabelSwitch;

public abstract class ActivityQpbocSwitchBinding extends ViewDataBinding {

    @NonNull
    public final LabelSwitch switchView;

    public ActivityQpbocSwitchBinding(Object bindingComponent, View root, int localFieldCount
        , LabelSwitch switchView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.switchView = switchView;
    }

}
