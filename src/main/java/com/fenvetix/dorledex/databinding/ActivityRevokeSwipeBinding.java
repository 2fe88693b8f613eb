/*
 * Abstract binding that keeps the layout's swipeLayout and exposes a bindable RevokeSwipeActivity
 * in mActivity for a subclass to set.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.ui.amount.revoke.RevokeSwipeActivity;

public abstract class ActivityRevokeSwipeBinding extends ViewDataBinding {

    @Bindable
    public RevokeSwipeActivity mActivity;

    @NonNull
    public final RelativeLayout swipeLayout;


    public ActivityRevokeSwipeBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView swipeImg
        , RelativeLayout swipeLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.swipeLayout = swipeLayout;
    }

}
