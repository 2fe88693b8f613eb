/*
 * Abstract base for the collect-money screen binding. It stores the top action bar and
 * contentView, whose height the subclass sets, holds the fragment and model variables, and
 * declares setFragment and setModel. FragmentCollectMoneyBindingImpl implements these setters by
 * storing the value, raising a dirty bit and requesting a rebind.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.ui.main.fragment.collect.CollectFragment;

public abstract class FragmentCollectMoneyBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.fenvetix.dorledex.component.TopActionBar actionBar;
    @NonNull
    public final android.view.View contentView;
    // variables
    @Bindable
    public CollectFragment mFragment;
    @Bindable
    public com.fenvetix.dorledex.ui.main.fragment.collect.CollectFragmentModel mModel;

    /**
     * In FragmentCollectMoneyBindingImpl, actionBar comes from binding slot 2 and contentView from
     * slot 1.
     */
    public FragmentCollectMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fenvetix.dorledex.component.TopActionBar actionBar, android.view.View contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.contentView = contentView;
    }
    public abstract void setFragment(@Nullable CollectFragment Fragment);

    public abstract void setModel(@Nullable com.fenvetix.dorledex.ui.main.fragment.collect.CollectFragmentModel Model);
}
