/*
 * Shows the details of one withdrawal. onCreate binds the views, then parses the JSON string from
 * the data extra. Top-level status fields and a nested trialInfo object are copied into a map,
 * with amounts formatted by formatAmount. bindDetails then fills the screen from that map plus
 * tradeAmt from the map extra. formatAmount also colours the deduction and coupon views, so those
 * views must be found first. If the JSON cannot be parsed or trialInfo is missing, the exception
 * is caught and bindDetails is not reached, leaving the layout as inflated.
 */
package com.belrivio.fenvetix.draw.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrivio.common.ui.activity.AppBaseActivity;
import com.belrivio.fenvetix.draw.R;

import app.common.presenter.StringUtil2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DrawDetailsActivity extends AppBaseActivity {

    public LinearLayout arriverMsgLayout;
    public LinearLayout noDataLayout;
    public LinearLayout detailMsgLayout;
    public ImageView statusIconView;
    public TextView statusTitleView;
    public TextView statusMsgView;
    public TextView arriverCountLabelView;
    public TextView arriverCountView;
    public TextView couponFeeView;
    public TextView payCountView;
    public TextView payFeeCountView;
    public TextView arriverFeeCountView;
    public TextView deductionFeeView;
    /**
     * Raw JSON text passed in the data extra, parsed once in onCreate.
     */
    public String dataJson;
    /**
     * Map passed in the map extra; only its tradeAmt value is read, in bindDetails.
     */
    public Map<String, String> intentMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_arrive_details);
        navigationBar.setTitle("提款详情");
        arriverMsgLayout = (LinearLayout) findViewById(R.id.ll_arriver_msg);
        statusIconView = (ImageView) findViewById(R.id.iv_icon_statue);
        statusTitleView = (TextView) findViewById(R.id.tv_status_title);
        statusMsgView = (TextView) findViewById(R.id.tv_status_msg);
        LinearLayout arriverMsgLayout = (LinearLayout) findViewById(R.id.ll_status_msg);
        arriverCountLabelView = (TextView) findViewById(R.id.tv_arriver_count_desc);
        arriverCountView = (TextView) findViewById(R.id.tv_arriver_count);
        LinearLayout arrvierAmountLayout = (LinearLayout) findViewById(R.id.ll_msg_arriver_count);
        TextView payCountLabelView = (TextView) findViewById(R.id.tv_pay_count_desc);
        payCountView = (TextView) findViewById(R.id.tv_pay_count);
        LinearLayout tradeAmountLayout = (LinearLayout) findViewById(R.id.ll_msg_pay_count);
        TextView payFeeCountLabelView = (TextView) findViewById(R.id.tv_pay_fee_count_desc);
        payFeeCountView = (TextView) findViewById(R.id.tv_pay_fee_count);
        LinearLayout tradeFeeLayout = (LinearLayout) findViewById(R.id.ll_msg_pay_fee_count);
        TextView arriverFeeCountLabelView = (TextView) findViewById(R.id.tv_arriver_fee_count_desc);
        arriverFeeCountView = (TextView) findViewById(R.id.tv_arriver_fee_count);
        LinearLayout withdrawFeeLabelLayout = (LinearLayout) findViewById(R.id.ll_msg_deduction_fee_count);
        TextView deductionFeeCountLabelView = (TextView) findViewById(R.id.tv_deduction_fee_count_desc);
        deductionFeeView = (TextView) findViewById(R.id.tv_deduction_fee_count);
        LinearLayout couponFeeLabelLayout = (LinearLayout) findViewById(R.id.ll_msg_arriver_fee_count);
        couponFeeView = (TextView) findViewById(R.id.tv_coupon_fee_count);
        detailMsgLayout = (LinearLayout) findViewById(R.id.ll_arrvier_detail_msg);
        ImageView detailImageView = (ImageView) findViewById(R.id.iv_arriver_detail_no_msg);
        TextView detailTextView1 = (TextView) findViewById(R.id.tv_arriver_detail_no_msg_01);
        TextView detailTextView2 = (TextView) findViewById(R.id.tv_arriver_detail_no_msg_02);
        noDataLayout = (LinearLayout) findViewById(R.id.ll_no_data);
        // All view lookups above must come before parsing, because formatAmount and bindDetails
        // write to the fields they set.
        dataJson = getIntent().getStringExtra("data");
        intentMap = (Map) getIntent().getSerializableExtra("map");
        try {
            HashMap<String, String> map = new HashMap<>();
            // optString returns an empty string for absent keys, so missing top-level fields
            // become empty entries rather than errors.
            JSONObject jsonObject = new JSONObject(dataJson);
            map.put("logNo", jsonObject.optString("logNo"));
            map.put("stlmTranStat", jsonObject.optString("stlmTranStat"));
            map.put("result", jsonObject.optString("result"));
            map.put("description", jsonObject.optString("description"));
            map.put("tranJnlNo", jsonObject.optString("tranJnlNo"));
            // getJSONObject throws when trialInfo is absent or not an object, which skips
            // everything below to the catch.
            JSONObject trialInfoJason = jsonObject.getJSONObject("trialInfo");
            map.put("alWithdrawAmt", formatAmount(trialInfoJason, "alWithdrawAmt"));
            map.put("d0Fee", formatAmount(trialInfoJason, "d0Fee"));
            map.put("fee", formatAmount(trialInfoJason, "fee"));
            map.put("deductionFee", formatAmount(trialInfoJason, "deductionFee"));
            map.put("swipeCouponAmt", formatAmount(trialInfoJason, "swipeCouponAmt"));
            // status and errorMsg are copied as plain text with an empty default, without amount
            // formatting.
            map.put("status", trialInfoJason.optString("status", ""));
            map.put("errorMsg", trialInfoJason.optString("errorMsg", ""));
            bindDetails(map);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the display text for one trialInfo amount; for two of the names it also sets a view
     * colour as a side effect.
     */
    public final String formatAmount(JSONObject jsonObject, String name) {
        String value = null;
        // deductionFee and swipeCouponAmt are shown as reductions. "1.50" gives -¥1.50 in the
        // main_nav_red colour, while an empty value or "0.00" gives a dash placeholder in dark
        // grey #333333.
        if (name.equals("deductionFee") || name.equals("swipeCouponAmt")) {
            if (!TextUtils.isEmpty(jsonObject.optString(name)) && !"0.00".equals(jsonObject.optString(name))) {
                int nameColor = getResources().getColor(R.color.main_nav_red);
                if (name.equals("deductionFee")) {
                    deductionFeeView.setTextColor(nameColor);
                } else {
                    couponFeeView.setTextColor(nameColor);
                }
                value = StringUtil2.newStringBuilderStr("-¥").append(jsonObject.optString(name)).toString();
            } else {
                int nameColor = Color.parseColor("#333333");
                if (name.equals("deductionFee")) {
                    deductionFeeView.setTextColor(nameColor);
                } else {
                    couponFeeView.setTextColor(nameColor);
                }
                value = "— —";
            }
        } else {
            // Other amounts have no zero check: "" gives the dash placeholder, "0.00" gives ¥0.00
            // and "3.20" gives ¥3.20.
            if (TextUtils.isEmpty(jsonObject.optString(name))) {
                value = "— —";
            } else {
                value = StringUtil2.newStringBuilderStr("¥").append(jsonObject.optString(name)).toString();
            }
        }
        return value;
    }

    /**
     * Chooses the status icon, title, message and amount label from result, then fills the amount
     * rows the same way in every branch.
     */
    public final void bindDetails(Map<String, String> data) {
        // The coupon row is set before branching because it does not depend on result.
        couponFeeView.setText(data.get("swipeCouponAmt"));
        // Result "00" is shown as success, with the message line hidden and the amount labelled as
        // already withdrawn.
        if ("00".equals(data.get("result"))) {
            statusIconView.setImageResource(R.drawable.icon_details_success);
            statusTitleView.setText("提款成功");
            statusMsgView.setVisibility(View.GONE);
            arriverCountLabelView.setText("已提金额");
            arriverCountView.setText(data.get("alWithdrawAmt"));
            // The trade amount comes from the map extra rather than the JSON, with ¥ prefixed and
            // no placeholder for an empty value.
            payCountView.setText(StringUtil2.newStringBuilderStr("¥").append(intentMap.get("tradeAmt")).toString());
            payFeeCountView.setText(data.get("fee"));
            arriverFeeCountView.setText(data.get("d0Fee"));
            deductionFeeView.setText(data.get("deductionFee"));
        } else if ("01".equals(data.get("result"))) {
            statusIconView.setImageResource(R.drawable.icon_details_fail);
            statusTitleView.setText("提款失败");
            statusMsgView.setVisibility(View.VISIBLE);
            statusMsgView.setText(data.get("description"));
            arriverCountLabelView.setText("待提金额");
            arriverCountView.setText(data.get("alWithdrawAmt"));
            payCountView.setText(StringUtil2.newStringBuilderStr("¥").append(intentMap.get("tradeAmt")).toString());
            payFeeCountView.setText(data.get("fee"));
            arriverFeeCountView.setText(data.get("d0Fee"));
            deductionFeeView.setText(data.get("deductionFee"));
        } else if ("02".equals(data.get("result"))) {
            statusIconView.setImageResource(R.drawable.icon_details_prompt);
            statusTitleView.setText("提款已受理");
            statusMsgView.setVisibility(View.VISIBLE);
            statusMsgView.setText(data.get("description"));
            arriverCountLabelView.setText("待提金额");
            arriverCountView.setText(data.get("alWithdrawAmt"));
            payCountView.setText(StringUtil2.newStringBuilderStr("¥").append(intentMap.get("tradeAmt")).toString());
            payFeeCountView.setText(data.get("fee"));
            arriverFeeCountView.setText(data.get("d0Fee"));
            deductionFeeView.setText(data.get("deductionFee"));
        } else {
            statusIconView.setImageResource(R.drawable.icon_details_prompt);
            statusTitleView.setText("提款已受理");
            statusMsgView.setVisibility(View.GONE);
            statusMsgView.setText(data.get("description"));
            arriverCountLabelView.setText("待提金额");
            arriverCountView.setText(data.get("alWithdrawAmt"));
            payCountView.setText(StringUtil2.newStringBuilderStr("¥").append(intentMap.get("tradeAmt")).toString());
            payFeeCountView.setText(data.get("fee"));
            arriverFeeCountView.setText(data.get("d0Fee"));
            deductionFeeView.setText(data.get("deductionFee"));
        }
        // Whatever the result, the no-data layout is hidden and both detail sections shown;
        // arriverMsgLayout here is the field, not the local of the same name in onCreate.
        noDataLayout.setVisibility(View.GONE);
        arriverMsgLayout.setVisibility(View.VISIBLE);
        detailMsgLayout.setVisibility(View.VISIBLE);
    }
}
