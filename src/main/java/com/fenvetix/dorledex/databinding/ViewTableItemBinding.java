package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the list item / view layout with no variables: it only holds its views.
 */
public abstract class ViewTableItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.FrameLayout startFrame;
    @NonNull
    public final android.widget.ImageView startIcon;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.FrameLayout endFrame;
    @NonNull
    public final android.widget.ImageView endIcon;

    public ViewTableItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout contentLayout, android.widget.FrameLayout startFrame, android.widget.ImageView startIcon, android.widget.LinearLayout infoLayout, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.FrameLayout endFrame, android.widget.ImageView endIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.startFrame = startFrame;
        this.startIcon = startIcon;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.endFrame = endFrame;
        this.endIcon = endIcon;
    }
}
