/*
 * Abstract base for the home ad dialog binding. It keeps the ad pager, close image, indicator
 * layout and two relative layouts for subclasses to bind, plus the bindable dialog and model set
 * through the implementation.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.advsdk.view.LKLAdViewPager;
import com.fenvetix.dorledex.ui.main.fragment.main.curtain.CurtainAdDialog;
import com.fenvetix.dorledex.ui.main.fragment.main.curtain.CurtainAdDialogModel;

public abstract class DialogHomeAdvBinding extends ViewDataBinding {
    @NonNull
    public final LKLAdViewPager adViewPager;
    @NonNull
    public final RelativeLayout adTitleLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LinearLayout indicatorLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @Bindable
    public CurtainAdDialog mDialog;
    @Bindable
    public CurtainAdDialogModel mModel;

    /**
     * The adTitleLayout and contentLayout fields take the adTitleLayout1 and contentLayout1
     * arguments, not the earlier same-named ones, so a subclass must pass the intended views in
     * those later positions.
     */
    public DialogHomeAdvBinding(Object dataBinding, View view, int bindingLocalizedLandmarksCount, LKLAdViewPager adViewPager, RelativeLayout adTitleLayout, RelativeLayout contentLayout, RelativeLayout adTitleLayout1, TextView adVersionText, ImageView closeImage, LinearLayout indicatorLayout, RelativeLayout contentLayout1, View titleLeftLine) {
        super(dataBinding, view, bindingLocalizedLandmarksCount);
        this.adViewPager = adViewPager;
        this.adTitleLayout = adTitleLayout1;
        this.closeImage = closeImage;
        this.indicatorLayout = indicatorLayout;
        this.contentLayout = contentLayout1;
    }
}
