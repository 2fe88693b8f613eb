/*
 * Holds a login tab and a register tab, both TextViews, plus a View indicator for each. There is
 * no bindable variable, and the constructor stores the four views exactly as its caller passes
 * them.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewLoginTabBarBinding extends ViewDataBinding {

    @NonNull
    public final TextView loginTab;
    @NonNull
    public final TextView registerTab;
    @NonNull
    public final View loginIndicator;
    @NonNull
    public final View registerIndicator;

    public ViewLoginTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView loginTab1
            , TextView registerTab1
            , View loginIndicator1
            , View registerIndicator1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginTab = loginTab1;
        this.registerTab = registerTab1;
        this.loginIndicator = loginIndicator1;
        this.registerIndicator = registerIndicator1;
    }

}
