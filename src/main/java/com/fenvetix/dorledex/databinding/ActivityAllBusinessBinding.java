/*
 * Declares the abstract binding for the all-business screen. A subclass maps the inflated views
 * and passes them in, and the constructor keeps the refresh layout. The model and activity
 * variables stay null until the subclass assigns them through setVariable.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.dorledex.ui.all.AllBusinessActivity;
import com.fenvetix.dorledex.ui.all.AllBusinessActivityModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAllBusinessBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so the subclass can clear its tag as soon as super
   * returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  public AllBusinessActivityModel mAllBusinessModel;

  @Bindable
  public AllBusinessActivity mAllBusinessActivity;

  public ActivityAllBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nestedScrollView, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }
}
