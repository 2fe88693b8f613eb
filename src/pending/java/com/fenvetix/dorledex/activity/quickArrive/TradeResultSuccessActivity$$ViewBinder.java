/*
 * Binds the four view fields of TradeResultSuccessActivity to their layout IDs when
 * ButterKnife.bind runs, and sets them back to null on unbind.
 */
package com.fenvetix.dorledex.activity.quickArrive;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvetix.dorledex.R;

// Generated code from Butter Knife. Do not modify!
public class TradeResultSuccessActivity$$ViewBinder<T extends com.fenvetix.dorledex.activity.quickArrive.TradeResultSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the ID is absent from the
    // source, so all four IDs must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_trade_success_icon, "field 'ivTradeSuccessIcon'");
    target.ivTradeSuccessIcon = finder.castView(view, R.id.iv_trade_success_icon, "field 'ivTradeSuccessIcon'");
    view = finder.findRequiredView(source, R.id.tv_trade_msg, "field 'tvTradeMsg'");
    target.tvTradeMsg = finder.castView(view, R.id.tv_trade_msg, "field 'tvTradeMsg'");
    view = finder.findRequiredView(source, R.id.tv_trade_count, "field 'tvTradeCount'");
    target.tvTradeCount = finder.castView(view, R.id.tv_trade_count, "field 'tvTradeCount'");
    view = finder.findRequiredView(source, R.id.ll_trade_detail, "field 'llTradeDetail'");
    target.llTradeDetail = finder.castView(view, R.id.ll_trade_detail, "field 'llTradeDetail'");
  }

  /**
   * Unbinding clears the same four fields so the activity stops holding the views.
   */
  @Override public void unbind(T target) {
    target.ivTradeSuccessIcon = null;
    target.tvTradeMsg = null;
    target.tvTradeCount = null;
    target.llTradeDetail = null;
  }
}
