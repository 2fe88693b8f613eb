/*
 * Abstract base for the me screen's top section binding: it keeps four views and the bindable
 * model, and leaves setModel to the subclass.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragMeFragmentTopBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView signButton;
    // variables
    @Bindable
    public com.fenvetix.dorledex.ui.main.fragment.me.MeFragmentModel mModel;

    /**
     * Of the received views, only four are kept. signButton holds the view passed as
     * avatarLeftImage, which FragMeFragmentTopBindingImpl takes from bindings[4].
     */
    public FragMeFragmentTopBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView avatarLeftImage, android.widget.LinearLayout container, android.widget.TextView subtitleText, android.widget.TextView titleText, android.widget.ImageView avatarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.signButton = avatarLeftImage;
    }
    public abstract void setModel(@Nullable com.fenvetix.dorledex.ui.main.fragment.me.MeFragmentModel Model);
}
