/*
 * Holds references to two CardViews and two ImageViews, a top and a bottom one of each. The
 * constructor stores exactly what the subclass passes, and no bindable variable is declared.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHomeGivenCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView bottomCardView;
    @NonNull
    public final CardView topCardView;
    @NonNull
    public final ImageView bottomIconView;
    @NonNull
    public final ImageView topIconView;


    public ViewHomeGivenCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView bottomCardView1
            , CardView topCardView1
            , ImageView bottomIconView1
            , ImageView topIconView1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomCardView = bottomCardView1;
        this.topCardView = topCardView1;
        this.bottomIconView = bottomIconView1;
        this.topIconView = topIconView1;
    }

}
