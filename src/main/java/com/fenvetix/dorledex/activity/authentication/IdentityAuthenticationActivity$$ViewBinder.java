/*
 * Binds the five authentication rows and status labels of an IdentityAuthenticationActivity to its
 * fields in bind and clears them in unbind, so the activity can use those views only between the
 * two calls.
 */
package com.fenvetix.dorledex.activity.authentication;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvetix.dorledex.R;

public class IdentityAuthenticationActivity$$ViewBinder<T extends IdentityAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each id is looked up, and findRequiredView throws if the layout has no view with that id,
    // naming the field in the message; castView then converts it to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.credit_authentication, "field 'credit_authentication'");
    target.credit_authentication = finder.castView(view, R.id.credit_authentication, "field 'credit_authentication'");
    view = finder.findRequiredView(source, R.id.face_authentication, "field 'face_authentication'");
    target.face_authentication = finder.castView(view, R.id.face_authentication, "field 'face_authentication'");
    view = finder.findRequiredView(source, R.id.face_authentication_status, "field 'face_authentication_status'");
    target.face_authentication_status = finder.castView(view, R.id.face_authentication_status, "field 'face_authentication_status'");
    view = finder.findRequiredView(source, R.id.busLicense_authentication, "field 'busLicense_authentication'");
    target.busLicense_authentication = finder.castView(view, R.id.busLicense_authentication, "field 'busLicense_authentication'");
    view = finder.findRequiredView(source, R.id.credit_authentication_status, "field 'credit_authentication_status'");
    target.credit_authentication_status = finder.castView(view, R.id.credit_authentication_status, "field 'credit_authentication_status'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the five fields that bind set, so any access to them after unbind sees null.
    target.credit_authentication = null;
    target.face_authentication = null;
    target.face_authentication_status = null;
    target.busLicense_authentication = null;
    target.credit_authentication_status = null;
  }
}
