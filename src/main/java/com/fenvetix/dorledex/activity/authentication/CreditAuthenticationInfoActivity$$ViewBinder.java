/*
 * Binds the activity's nine view fields to views in the layout and clears them again. bind looks
 * up each id on source through the ButterKnife Finder with findRequiredView, then castView turns
 * the result into the field's declared type, passing a field description along with the id. unbind
 * nulls the same nine fields, so the two methods mirror each other and a field added to one needs
 * its matching line in the other.
 */
package com.fenvetix.dorledex.activity.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvetix.dorledex.R;
import com.fenvetix.ui.component.CountdownInputBoxView;
import com.fenvetix.ui.component.LabelEditText;

public class CreditAuthenticationInfoActivity$$ViewBinder<T extends com.fenvetix.dorledex.activity.authentication.CreditAuthenticationInfoActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One View local is reused for every lookup; each pair of lines finds a view by id and
		// then casts it into the target field of the same name.
		View view;
		view = (View) finder.findRequiredView(source, R.id.fl_container, "field 'fl_container'");
		target.fl_container = (FrameLayout) finder.castView(view, R.id.fl_container, "field 'fl_container'");
		view = (View) finder.findRequiredView(source, R.id.id_common_guide_button, "field 'id_common_guide_button'");
		target.id_common_guide_button = (Button) finder.castView(view, R.id.id_common_guide_button,
				"field 'id_common_guide_button'");
		view = (View) finder.findRequiredView(source, R.id.id_no, "field 'id_no'");
		target.id_no = (LabelEditText) finder.castView(view, R.id.id_no, "field 'id_no'");
		view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
		target.name = (LabelEditText) finder.castView(view, R.id.name, "field 'name'");
		view = (View) finder.findRequiredView(source, R.id.credit_no, "field 'credit_no'");
		target.credit_no = (LabelEditText) finder.castView(view, R.id.credit_no, "field 'credit_no'");
		view = (View) finder.findRequiredView(source, R.id.phone_num, "field 'phone_num'");
		target.phone_num = (LabelEditText) finder.castView(view, R.id.phone_num, "field 'phone_num'");
		view = (View) finder.findRequiredView(source, R.id.tv_result, "field 'tv_result'");
		target.tv_result = (TextView) finder.castView(view, R.id.tv_result, "field 'tv_result'");
		view = (View) finder.findRequiredView(source, R.id.support_bank_list, "field 'support_bank_list'");
		target.support_bank_list = (TextView) finder.castView(view, R.id.support_bank_list, "field 'support_bank_list'");
		// The id countdown_inputbox differs from the field name, so the description string names
		// the field mCountDownInputBoxView rather than the id.
		view = (View) finder.findRequiredView(source, R.id.countdown_inputbox, "field 'mCountDownInputBoxView'");
		target.mCountDownInputBoxView = (CountdownInputBoxView) finder.castView(view, R.id.countdown_inputbox, "field 'mCountDownInputBoxView'");
	}

	@Override
	public void unbind(T target) {
		target.fl_container = null;
		target.id_common_guide_button = null;
		target.id_no = null;
		target.name = null;
		target.credit_no = null;
		target.phone_num = null;
		target.tv_result = null;
		target.support_bank_list = null;
		target.mCountDownInputBoxView=null;
	}
}
