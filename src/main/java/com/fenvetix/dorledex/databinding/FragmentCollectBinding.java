/*
 * Abstract base binding for the collect screen. Of the views it receives it keeps only the
 * SmartRefreshLayout, and it exposes the fragment and model as public bindable fields.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.ui.main.fragment.collect.CollectFragment;

public abstract class FragmentCollectBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    // variables
    @Bindable
    public CollectFragment fragment;
    @Bindable
    public com.fenvetix.dorledex.ui.main.fragment.collect.CollectFragmentModel model;

    /**
     * The root view and the count of observed local fields go to ViewDataBinding; refreshLayout is
     * the only view argument stored.
     */
    public FragmentCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.core.widget.NestedScrollView contentScrollView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
    }
}
