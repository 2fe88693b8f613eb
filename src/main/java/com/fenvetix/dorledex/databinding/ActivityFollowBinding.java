package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.ui.follow.FollowActivity;

/**
 * Base binding for FollowActivity's layout; of the views passed in, only leftLayout and
 * rightLayout are kept as fields (rlFollowFenvetix, rlWeibo).
 */
public abstract class ActivityFollowBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlFollowFenvetix;
    @NonNull
    public final RelativeLayout rlWeibo;


    public ActivityFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView successImg, ImageView backImg, RelativeLayout leftLayout,  RelativeLayout rightLayout
        , ImageView rightImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlFollowFenvetix = leftLayout;
        this.rlWeibo = rightLayout;

    }

    @Bindable
    public FollowActivity mActivity;

}
