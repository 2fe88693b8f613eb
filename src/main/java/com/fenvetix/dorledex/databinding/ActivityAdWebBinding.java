package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.component.BusWebView;
import com.fenvetix.dorledex.ui.web.AdWebActivity;
import com.fenvetix.dorledex.ui.web.AdWebActivityModel;

/**
 * Only the progress bar and web view are kept, and both are final and set once here; adWebModel
 * and adWebActivity stay null until they are assigned.
 */
public abstract class ActivityAdWebBinding extends ViewDataBinding {
  @Bindable
  public AdWebActivityModel adWebModel;

  @Bindable
  public AdWebActivity adWebActivity;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BusWebView webView;

  public ActivityAdWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, BusWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
