/*
 * Binds the four view fields of CreditAuthenticationSignActivity by resource id and releases them
 * again. bind looks each id up in the source through the finder, which reports the given field
 * description if the view is absent, and then casts the view to the field's type. unbind sets the
 * same four fields back to null so the activity no longer holds the views.
 */
package com.fenvetix.dorledex.activity.authentication;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvetix.dorledex.R;
import com.dorledex.swiper.component.SignatureView;
import com.fenvetix.ui.component.LabelEditText;

public class CreditAuthenticationSignActivity$$ViewBinder<T extends CreditAuthenticationSignActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.credit_no_step2, "field 'credit_no_step2'");
    target.credit_no_step2 = finder.castView(view, R.id.credit_no_step2, "field 'credit_no_step2'");
    view = finder.findRequiredView(source, R.id.name_step2, "field 'name_step2'");
    target.name_step2 = finder.castView(view, R.id.name_step2, "field 'name_step2'");
    view = finder.findRequiredView(source, R.id.go_signature_activity, "field 'go_signature_activity'");
    target.go_signature_activity = finder.castView(view, R.id.go_signature_activity, "field 'go_signature_activity'");
    view = finder.findRequiredView(source, R.id.signature_layout, "field 'signature_layout'");
    target.signature_layout = finder.castView(view, R.id.signature_layout, "field 'signature_layout'");
  }

  @Override public void unbind(T target) {
    target.credit_no_step2 = null;
    target.name_step2 = null;
    target.go_signature_activity = null;
    target.signature_layout = null;
  }
}
