/*
 * Base binding for a header with a top action bar and a divider, exposing the model and fragment
 * as bindable fields. Callers set them through the abstract setters, which
 * HeaderFragmentFindBindingImpl implements by storing the value, setting a dirty bit and
 * requesting a rebind.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.component.TopActionBar;
import com.fenvetix.dorledex.ui.main.fragment.find.FindFragment;
import com.fenvetix.dorledex.ui.main.fragment.find.FindFragmentModel;

public abstract class HeaderFragmentFindBinding extends ViewDataBinding {
  @NonNull
  public final TopActionBar actionBar;

  @NonNull
  public final View divider;

  @Bindable
  public FindFragmentModel mModel;

  @Bindable
  public FindFragment mFragment;

  public HeaderFragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopActionBar actionBar, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.divider = divider;
  }

  public abstract void setModel(@Nullable FindFragmentModel model);

  public abstract void setFragment(@Nullable FindFragment fragment);
}
