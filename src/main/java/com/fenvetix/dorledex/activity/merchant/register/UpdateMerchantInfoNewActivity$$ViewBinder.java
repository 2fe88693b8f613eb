/*
 * Connects the nine view fields of UpdateMerchantInfoNewActivity to views in its layout, and later
 * releases them. bind looks up each view by resource id through the ButterKnife finder, casts it
 * to the field's widget type and stores it on the target. unbind sets the same nine fields back to
 * null, so the activity stops holding those views.
 */
package com.fenvetix.dorledex.activity.merchant.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvetix.dorledex.R;

public class UpdateMerchantInfoNewActivity$$ViewBinder<T extends UpdateMerchantInfoNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so ButterKnife's finder throws if an id is absent from source, and
   * the quoted text names the field in that error. The cast also fails if the view is not the
   * declared widget type, so layout ids and widget types must stay in step with these fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (EditText) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.id, "field 'id'");
    target.id = (EditText) finder.castView(view, R.id.id, "field 'id'");
    view = finder.findRequiredView(source, R.id.bank_type, "field 'tvOpenBankType'");
    target.tvOpenBankType = (TextView) finder.castView(view, R.id.bank_type, "field 'tvOpenBankType'");
    view = finder.findRequiredView(source, R.id.img_account_type, "field 'img_account_type'");
    target.img_account_type = (ImageView) finder.castView(view, R.id.img_account_type, "field 'img_account_type'");
    view = finder.findRequiredView(source, R.id.bank_account, "field 'bankAccountNo'");
    target.bankAccountNo = (EditText) finder.castView(view, R.id.bank_account, "field 'bankAccountNo'");
    view = finder.findRequiredView(source, R.id.ocr_bank_card, "field 'ocr_bank_card'");
    target.ocr_bank_card = (ImageView) finder.castView(view, R.id.ocr_bank_card, "field 'ocr_bank_card'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tv_result'");
    target.tv_result = (TextView) finder.castView(view, R.id.tv_result, "field 'tv_result'");
    view = finder.findRequiredView(source, R.id.account_name, "field 'bankAccountName'");
    target.bankAccountName = (EditText) finder.castView(view, R.id.account_name, "field 'bankAccountName'");
    view = finder.findRequiredView(source, R.id.dorledex_register_comfirm, "field 'dorledex_register_confirm'");
    target.dorledex_register_confirm = (Button) finder.castView(view, R.id.dorledex_register_comfirm, "field 'dorledex_register_confirm'");
  }

  /**
   * This must clear exactly the fields that bind sets. A field added to bind but left out here
   * keeps its view referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.id = null;
    target.tvOpenBankType = null;
    target.img_account_type = null;
    target.bankAccountNo = null;
    target.ocr_bank_card = null;
    target.tv_result = null;
    target.bankAccountName = null;
    target.dorledex_register_confirm = null;
  }
}
