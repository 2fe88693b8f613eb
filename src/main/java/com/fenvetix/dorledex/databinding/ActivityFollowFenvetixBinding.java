/*
 * Base binding for the follow screen layout; it keeps the title text and BusWebView, and the
 * relativeLayout argument is accepted but not stored. The two @Bindable fields hold the model and
 * activity, which the implementation fills through setVariable ids 10 and 2.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.component.BusWebView;
import com.fenvetix.dorledex.ui.follow.activity.FollowFenvetixActivity;
import com.fenvetix.dorledex.ui.follow.activity.FollowFenvetixActivityModel;

public abstract class ActivityFollowFenvetixBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final BusWebView webView;

    public ActivityFollowFenvetixBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, RelativeLayout relativeLayout, BusWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.webView = webView;
    }

    @Bindable
    public FollowFenvetixActivityModel followFenvetixModel;
    @Bindable
    public FollowFenvetixActivity followFenvetixActivity;

}
