/*
 * Abstract base for the find screen binding: it stores the advisory list and the
 * SmartRefreshLayout and exposes model and fragment as bindable fields. No setters are declared
 * here; FragmentFindBindingImpl assigns these fields directly in setVariable.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFindBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.fenvetix.dorledex.component.FindAdvisoryRecyclerView advisoryList;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    // variables
    @Bindable
    public com.fenvetix.dorledex.ui.main.fragment.find.FindFragmentModel mModel;
    @Bindable
    public com.fenvetix.dorledex.ui.main.fragment.find.FindFragment mFragment;

    /**
     * In FragmentFindBindingImpl, refreshLayout is slot 0, the root, and advisoryList is slot 4.
     */
    public FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.core.widget.NestedScrollView refreshScrollView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, com.fenvetix.dorledex.component.FindAdvisoryRecyclerView advisoryList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advisoryList = advisoryList;
        this.refreshLayout = refreshLayout;
    }
}
