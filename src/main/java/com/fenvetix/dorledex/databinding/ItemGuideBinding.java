package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.ui.login.activity.guide.GuideActivityModel;

/**
 * Base binding of one guide page (item_guide): the page image and the text over it; the variables
 * are the guide model (10), the page's image resource (3) and its position (8).
 */
public abstract class ItemGuideBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @Bindable
    public GuideActivityModel guideModel;

    @Bindable
    public Integer item;

    @Bindable
    public Integer index;

    public ItemGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
