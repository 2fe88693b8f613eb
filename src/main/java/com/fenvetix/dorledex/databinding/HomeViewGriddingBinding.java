/*
 * Base binding with no typed view fields and one bindable HomeDirectedView variable. The
 * constructor only forwards to ViewDataBinding.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.component.HomeDirectedView;

public abstract class HomeViewGriddingBinding extends ViewDataBinding {
  @Bindable
  public HomeDirectedView mDirectedView;

  public HomeViewGriddingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
