/*
 * Base binding for the more screen with no view fields; it only passes the root and slot count
 * upward and exposes a @Bindable activity field.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.ui.more.MoreActivity;

public abstract class ActivityMoreBinding extends ViewDataBinding {

    public ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    @Bindable
    public MoreActivity mMoreActivity;

}
