/*
 * Abstract base for the main screen binding. It stores the background image, the included header's
 * HeaderFragmentMainBinding, the scroll view, the advisory list, the bottom view and the
 * SmartRefreshLayout, and exposes fragment and model as bindable fields.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.ui.main.fragment.main.MainFragment;

public abstract class FragmentMainBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView backgroundImage;
    /**
     * Binding of the included header layout; its views and variables are reached through this
     * field.
     */
    @NonNull
    public final HeaderFragmentMainBinding headerBinding;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.fenvetix.dorledex.component.AdvisoryRecyclerView advisoryList;
    @NonNull
    public final android.view.View bottomView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    // variables
    @Bindable
    public MainFragment fragment;
    @Bindable
    public com.fenvetix.dorledex.ui.main.fragment.main.MainFragmentModel model;

    /**
     * Arguments are assigned by name, so the parameter order differs from the field order without
     * effect; the root and local field count go to ViewDataBinding.
     */
    public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fenvetix.dorledex.component.FloatAdLayout floatAdLayout, android.widget.ImageView backgroundImage, HeaderFragmentMainBinding headerBinding, androidx.core.widget.NestedScrollView scrollView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, com.fenvetix.dorledex.component.AdvisoryRecyclerView advisoryList, android.view.View bottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.headerBinding = headerBinding;
        this.scrollView = scrollView;
        this.advisoryList = advisoryList;
        this.bottomView = bottomView;
        this.refreshLayout = refreshLayout;
    }
}
