/*
 * Butter Knife binder that fills the business licence screen's five view fields from its layout
 * and clears them again. bind looks up each view by resource id with findRequiredView, which fails
 * naming the field when the view is absent, then castView casts it to the field's declared type,
 * reporting the same field name if the cast fails. unbind sets each of the five fields back to
 * null so the activity drops its view references.
 */
package com.fenvetix.dorledex.activity.authentication;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.component.TakePicView;
import com.fenvetix.ui.component.LabelEditText;

public class BusLicenseAuthenticationActiivty$$ViewBinder<T extends BusLicenseAuthenticationActiivty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pv_license, "field 'pvLicense'");
    target.pvLicense = finder.castView(view, R.id.pv_license, "field 'pvLicense'");
    view = finder.findRequiredView(source, R.id.pv_door, "field 'pvDoor'");
    target.pvDoor = finder.castView(view, R.id.pv_door, "field 'pvDoor'");
    view = finder.findRequiredView(source, R.id.pv_place, "field 'pvPlace'");
    target.pvPlace = finder.castView(view, R.id.pv_place, "field 'pvPlace'");
    view = finder.findRequiredView(source, R.id.let_licence_num, "field 'letLicenceNum'");
    target.letLicenceNum = finder.castView(view, R.id.let_licence_num, "field 'letLicenceNum'");
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tvUpdate'");
    target.tvUpdate = finder.castView(view, R.id.tv_update, "field 'tvUpdate'");
  }

  @Override public void unbind(T target) {
    target.pvLicense = null;
    target.pvDoor = null;
    target.pvPlace = null;
    target.letLicenceNum = null;
    target.tvUpdate = null;
  }
}
