package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the top action bar (TopActionBar): title, action text, service and right icons.
 */
public abstract class LayoutTopActionBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCustomerService;
    @NonNull
    public final ImageView rightImageView;
    @NonNull
    public final TextView actionTextView;
    @NonNull
    public final TextView titleTextView;

    public LayoutTopActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCustomerService, ImageView rightImageView, TextView actionTextView, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCustomerService = ivCustomerService;
        this.rightImageView = rightImageView;
        this.actionTextView = actionTextView;
        this.titleTextView = titleTextView;
    }
}
