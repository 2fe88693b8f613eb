package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.ui.all.AllBusinessActivity;
import com.fenvetix.dorledex.ui.all.AllBusinessActivityModel;

/**
 * Binding of the all-business page's header (layout_activity_all_business), included by
 * activity_all_business; it takes the page's activity and model, and the activity to its directed views.
 */
public abstract class LayoutActivityAllBusinessBinding extends ViewDataBinding {
    @Bindable
    protected AllBusinessActivity mActivity;
    @Bindable
    protected AllBusinessActivityModel mModel;

    public LayoutActivityAllBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setActivity(@Nullable AllBusinessActivity activity);

    public abstract void setModel(@Nullable AllBusinessActivityModel model);
}
