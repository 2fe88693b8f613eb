/*
 * Base binding for the main layout, storing the FenvetixTabLayout; the content FrameLayout
 * argument is accepted but not kept as a field. One @Bindable field holds the main activity.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.component.tabLayout.FenvetixTabLayout;
import com.fenvetix.dorledex.ui.main.MainActivity;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final FenvetixTabLayout tabLayout;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout content, FenvetixTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;

    }

    @Bindable
    public MainActivity mMainActivity;

}
