package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.ui.merchant.RegisterSuccessActivity;

/**
 * Abstract binding that keeps the layout's titleView and exposes a bindable
 * RegisterSuccessActivity in mActivity; a subclass supplies the views and handles the activity.
 */
public abstract class ActivityRegisterSuccessBinding extends ViewDataBinding {

    @Bindable
    public RegisterSuccessActivity mActivity;

    @NonNull
    public final TextView titleView;


    public ActivityRegisterSuccessBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleView
        , LinearLayout toolbar
        , TextView toolbar_title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

}
