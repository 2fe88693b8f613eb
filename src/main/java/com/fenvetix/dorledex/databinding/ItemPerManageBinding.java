package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the list item / view layout with no variables: it only holds its views.
 */
public abstract class ItemPerManageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.TextView textView;

    public ItemPerManageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout linearLayout, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.textView = textView;
    }
}
