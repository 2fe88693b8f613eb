/*
 * Base binding for a header layout, with typed references to a directed view, an image, a linear
 * layout, an included card binding, a tab bar, an action bar and a title. It also has bindable
 * model and fragment fields with abstract setters. The constructor forwards the binding component,
 * root and observed-field count to ViewDataBinding and stores the views. The imageView and layout
 * fields take the second ImageView and second LinearLayout arguments.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.component.HomeDirectedView;
import com.fenvetix.dorledex.component.TabBarView;
import com.fenvetix.dorledex.component.TopActionBar;
import com.fenvetix.dorledex.ui.main.fragment.main.MainFragment;
import com.fenvetix.dorledex.ui.main.fragment.main.MainFragmentModel;

public abstract class HeaderFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final HomeDirectedView directedView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layout;

  /**
   * The included card layout's binding is kept typed, so HeaderMainCardBinding.setModel can be
   * called on it directly.
   */
  @NonNull
  public final HeaderMainCardBinding cardBinding;

  @NonNull
  public final TabBarView tabBarView;

  @NonNull
  public final TopActionBar actionBar;

  @NonNull
  public final TextView titleView;

  @Bindable
  public MainFragmentModel model;

  @Bindable
  public MainFragment fragment;

  public HeaderFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeDirectedView directedView, ImageView imageView, ImageView imageView2,
      LinearLayout layout, LinearLayout layout2, HeaderMainCardBinding cardBinding,
      TabBarView tabBarView, TopActionBar actionBar, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.directedView = directedView;
    this.imageView = imageView2;
    this.layout = layout2;
    this.cardBinding = cardBinding;
    this.tabBarView = tabBarView;
    this.actionBar = actionBar;
    this.titleView = titleView;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored and which views are
   * rebound.
   */
  public abstract void setModel(@Nullable MainFragmentModel model);

  public abstract void setFragment(@Nullable MainFragment fragment);
}
