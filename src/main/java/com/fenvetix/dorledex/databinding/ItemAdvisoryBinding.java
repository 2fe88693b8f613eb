/*
 * Holds typed references to an image, two linear layouts, a title text view and a divider for an
 * item layout with no bindable variables. The constructor forwards the binding component, root and
 * observed-field count to ViewDataBinding and stores the five views.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAdvisoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View divider;

  public ItemAdvisoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout firstLayout, LinearLayout secondLayout, TextView titleView,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.titleView = titleView;
    this.divider = divider;
  }
}
