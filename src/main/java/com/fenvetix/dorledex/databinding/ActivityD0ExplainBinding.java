/*
 * Declares the abstract binding for the explain screen. It holds the model and activity variables,
 * which stay null until assigned, and keeps the explanation text and web view from the views a
 * subclass passes in.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.component.BusWebView;
import com.fenvetix.dorledex.ui.amount.drawings.explain.D0ExplainActivity;
import com.fenvetix.dorledex.ui.amount.drawings.explain.D0ExplainActivityModel;

public abstract class ActivityD0ExplainBinding extends ViewDataBinding {
  @Bindable
  public D0ExplainActivityModel mD0Model;

  @Bindable
  public D0ExplainActivity mD0Activity;

  @NonNull
  public final TextView explainText;

  @NonNull
  public final BusWebView webView;

  /**
   * licenseLayout is part of the parameter order the subclass calls with, but it is not stored as
   * a field.
   */
  public ActivityD0ExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView explainText, LinearLayout licenseLayout, BusWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.explainText = explainText;
    this.webView = webView;
  }
}
