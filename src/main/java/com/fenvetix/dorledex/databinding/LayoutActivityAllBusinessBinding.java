package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the all-business page's header (layout_activity_all_business), included by
 * activity_all_business; it holds no views or variables of its own.
 */
public abstract class LayoutActivityAllBusinessBinding extends ViewDataBinding {
    public LayoutActivityAllBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
