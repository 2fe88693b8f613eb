/*
 * Exposes thirteen final view references for an item layout, which a subclass supplies in the
 * constructor's parameter order after the binding component, root view and local field count. They
 * include three RelativeLayouts, two FrameLayouts, one LinearLayout, an ImageView, a
 * CustomRoundAngleImageView, three TextViews and two plain Views.
 */
package com.fenvetix.dorledex.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvetix.advsdk.view.CustomRoundAngleImageView;

public abstract class ItemAdBottomBinding extends ViewDataBinding {
    /**
     * Declared as a RelativeLayout, while flTitle and flFunction are FrameLayouts.
     */
    public final RelativeLayout flContent;
    public final FrameLayout flFunction;
    public final FrameLayout flTitle;
    public final ImageView ivContentPublish;
    /**
     * CustomRoundAngleImageView comes from the com.fenvetix.advsdk.view package, not from
     * android.widget.
     */
    public final CustomRoundAngleImageView ivPublishIcon;
    public final LinearLayout llConFun;
    public final RelativeLayout rlContainer;
    public final RelativeLayout rlTitleText;
    public final TextView tvContentPublish;
    public final TextView tvFunctionMiddle;
    public final TextView tvPublishTitle;
    /**
     * viewSeperator1 and viewSeprator are typed only as View, so only View methods are available
     * on them without a cast.
     */
    public final View viewSeperator1;
    public final View viewSeprator;

    protected ItemAdBottomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout flContent, FrameLayout flFunction, FrameLayout flTitle
        , ImageView ivContentPublish, CustomRoundAngleImageView ivPublishIcon, LinearLayout llConFun
        , RelativeLayout rlContainer, RelativeLayout rlTitleText, TextView tvContentPublish
        , TextView tvFunctionMiddle, TextView tvPublishTitle, View viewSeperator1
        , View viewSeprator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.flFunction = flFunction;
        this.flTitle = flTitle;
        this.ivContentPublish = ivContentPublish;
        this.ivPublishIcon = ivPublishIcon;
        this.llConFun = llConFun;
        this.rlContainer = rlContainer;
        this.rlTitleText = rlTitleText;
        this.tvContentPublish = tvContentPublish;
        this.tvFunctionMiddle = tvFunctionMiddle;
        this.tvPublishTitle = tvPublishTitle;
        this.viewSeperator1 = viewSeperator1;
        this.viewSeprator = viewSeprator;
    }
}
