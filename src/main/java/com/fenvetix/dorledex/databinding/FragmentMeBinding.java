/*
 * Declares typed references to an image, a top action bar, a divider and two included layout
 * bindings, plus bindable model and fragment fields, for one layout. The constructor passes the
 * binding component, root and observed-field count to ViewDataBinding and stores the views it
 * receives. No setters are declared, so FragmentMeBindingImpl.setVariable writes mModel and
 * mFragment directly.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.component.TopActionBar;
import com.fenvetix.dorledex.ui.main.fragment.me.MeFragment;
import com.fenvetix.dorledex.ui.main.fragment.me.MeFragmentModel;

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FragMeFragmentTodayBinding todayBinding;

  @NonNull
  public final FragMeFragmentTopBinding topBinding;

  @NonNull
  public final TopActionBar actionBar;

  @NonNull
  public final View divider;

  @Bindable
  public MeFragmentModel mModel;

  @Bindable
  public MeFragment mFragment;

  public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, FragMeFragmentTodayBinding todayBinding,
      FragMeFragmentTopBinding topBinding, TopActionBar actionBar, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.todayBinding = todayBinding;
    this.topBinding = topBinding;
    this.actionBar = actionBar;
    this.divider = divider;
  }
}
