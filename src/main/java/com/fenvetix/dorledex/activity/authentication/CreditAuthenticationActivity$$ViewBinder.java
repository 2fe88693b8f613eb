/*
 * Butter Knife binder for the credit card screen: bind finds the hint text and card list by
 * resource id, failing with the field name if either view is absent, and casts each to its field's
 * type; unbind nulls both fields.
 */
package com.fenvetix.dorledex.activity.authentication;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvetix.dorledex.R;

public class CreditAuthenticationActivity$$ViewBinder<T extends CreditAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_bank_card_hint, "field 'add_bank_card_hint'");
    target.add_bank_card_hint = finder.castView(view, R.id.add_bank_card_hint, "field 'add_bank_card_hint'");
    view = finder.findRequiredView(source, R.id.lv_credit_card, "field 'lv_credit_card'");
    target.lv_credit_card = finder.castView(view, R.id.lv_credit_card, "field 'lv_credit_card'");
  }

  @Override public void unbind(T target) {
    target.add_bank_card_hint = null;
    target.lv_credit_card = null;
  }
}
