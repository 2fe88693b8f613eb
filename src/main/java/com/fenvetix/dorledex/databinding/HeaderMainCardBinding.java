/*
 * Base binding for a card layout with two linear sections, two amount text views, two dividers, a
 * recycler view and a bindable MainFragmentModel. The constructor only forwards the binding
 * component, root and observed-field count to ViewDataBinding and stores the seven views it
 * receives.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.dorledex.component.AmountLoadTextView;
import com.fenvetix.dorledex.ui.main.fragment.main.MainFragmentModel;

public abstract class HeaderMainCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AmountLoadTextView firstAmountView;

  @NonNull
  public final AmountLoadTextView secondAmountView;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @Bindable
  public MainFragmentModel mModel;

  public HeaderMainCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLayout, LinearLayout secondLayout, RecyclerView recyclerView,
      AmountLoadTextView firstAmountView, AmountLoadTextView secondAmountView, View firstDivider,
      View secondDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.recyclerView = recyclerView;
    this.firstAmountView = firstAmountView;
    this.secondAmountView = secondAmountView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  /**
   * HeaderFragmentMainBinding holds this type as cardBinding, so a MainFragmentModel can be handed
   * down to the card through this setter.
   */
  public abstract void setModel(@Nullable MainFragmentModel model);
}
