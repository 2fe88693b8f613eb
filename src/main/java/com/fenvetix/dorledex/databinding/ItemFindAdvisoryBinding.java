package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the list item / view layout with no variables: it only holds its views.
 */
public abstract class ItemFindAdvisoryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView textView;

    public ItemFindAdvisoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout relativeLayout, android.widget.ImageView imageView, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeLayout = relativeLayout;
        this.imageView = imageView;
        this.textView = textView;
    }
}
