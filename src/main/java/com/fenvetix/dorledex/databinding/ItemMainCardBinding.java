package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the list item / view layout with no variables: it only holds its views.
 */
public abstract class ItemMainCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.view.View backgroundView;
    @NonNull
    public final android.widget.ImageView imageView;

    public ItemMainCardBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardView, android.view.View backgroundView, android.widget.ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.backgroundView = backgroundView;
        this.imageView = imageView;
    }
}
