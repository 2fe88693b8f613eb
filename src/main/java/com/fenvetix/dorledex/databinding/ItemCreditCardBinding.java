/*
 * Keeps final references to six views of a list item, two ImageViews and four TextViews. A
 * subclass passes them in after the binding component, root view and local field count, and they
 * are assigned once.
 */
package com.fenvetix.dorledex.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemCreditCardBinding extends ViewDataBinding {
    public final ImageView bankIcon;
    public final TextView bankIconTv;
    public final TextView bankName;
    public final TextView bankNumber;
    public final TextView bankType;
    /**
     * Filled from the view with id delete, through slot 6 of the binding.
     */
    public final ImageView deleteButton;

    protected ItemCreditCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView bankIcon, TextView bankIconTv, TextView bankName
        , TextView bankNumber, TextView bankType, ImageView deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankIcon = bankIcon;
        this.bankIconTv = bankIconTv;
        this.bankName = bankName;
        this.bankNumber = bankNumber;
        this.bankType = bankType;
        this.deleteButton = deleteButton;
    }
}
