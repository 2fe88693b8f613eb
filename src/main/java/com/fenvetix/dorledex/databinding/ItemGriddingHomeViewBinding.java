package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the list item / view layout with no variables: it only holds its views.
 */
public abstract class ItemGriddingHomeViewBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cvCardBottom;
    @NonNull
    public final android.widget.ImageView imageView;

    public ItemGriddingHomeViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cvCardBottom, android.widget.ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvCardBottom = cvCardBottom;
        this.imageView = imageView;
    }
}
