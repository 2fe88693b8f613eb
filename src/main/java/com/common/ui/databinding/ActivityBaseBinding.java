package com.common.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.ui.component.NavigationBar;
import com.common.ui.model.BaseActivityModel;

/**
 * Binding of activity_base: the navigation bar above the frame that holds the screen's own layout.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;

    @NonNull
    public final NavigationBar navigationBar;

    @Bindable
    protected BaseActivityModel model;

    protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout content, NavigationBar navigationBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.navigationBar = navigationBar;
    }

    public abstract void setModel(@Nullable BaseActivityModel model);

    @Nullable
    public BaseActivityModel getModel() {
        return model;
    }
}
