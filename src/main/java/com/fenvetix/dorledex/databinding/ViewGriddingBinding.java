/*
 * Declares the bindable DirectedView variable for a layout whose root is a RecyclerView. The
 * subclass reads the adapter and grid layout manager from this variable.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.component.DirectedView;

public abstract class ViewGriddingBinding extends ViewDataBinding {

    @Bindable
    public DirectedView mDirectedView;

    public ViewGriddingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
