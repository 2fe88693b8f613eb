/*
 * Holds typed references to a text view, a countdown input box and a split number edit text, plus
 * a bindable RegisterFragmentModel field, for one layout. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding and stores the three views. Nothing
 * here reads the model.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.ui.component.CountdownInputBoxNewView;
import com.common.ui.component.SplitNumEditText;
import com.fenvetix.dorledex.ui.login.fragment.register.RegisterFragmentModel;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final CountdownInputBoxNewView countdownInputBox;

  @NonNull
  public final SplitNumEditText splitNumEditText;

  @Bindable
  public RegisterFragmentModel model;

  public FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, CountdownInputBoxNewView countdownInputBox,
      SplitNumEditText splitNumEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.countdownInputBox = countdownInputBox;
    this.splitNumEditText = splitNumEditText;
  }
}
