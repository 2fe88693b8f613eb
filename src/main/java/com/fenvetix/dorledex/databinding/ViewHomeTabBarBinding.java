/*
 * Holds three tab TextViews, a View indicator for each tab, and the bindable TabBarView variable.
 * The constructor stores the views exactly as the subclass passes them. mTabBar stays null until
 * set, and the subclass routes tab clicks to it.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.component.TabBarView;

public abstract class ViewHomeTabBarBinding extends ViewDataBinding {

    /**
     * Clicks on the three tabs, in order, reach TabBarView.selectTab with zero-based positions 0,
     * 1 and 2.
     */
    @NonNull
    public final TextView firstTab;
    @NonNull
    public final TextView secondTab;
    @NonNull
    public final TextView thirdTab;
    /**
     * The indicators get no click listener and are found by view id rather than by binding tag.
     */
    @NonNull
    public final View firstIndicator;
    @NonNull
    public final View secondIndicator;
    @NonNull
    public final View thirdIndicator;

    @Bindable
    public TabBarView mTabBar;

    public ViewHomeTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstTab1
            , TextView secondTab1
            , TextView thirdTab1
            , View firstIndicator1
            , View secondIndicator1
            , View thirdIndicator1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTab = firstTab1;
        this.secondTab = secondTab1;
        this.thirdTab = thirdTab1;
        this.firstIndicator = firstIndicator1;
        this.secondIndicator = secondIndicator1;
        this.thirdIndicator = thirdIndicator1;
    }

}
