/*
 * Shows the outcome of one withdrawal (提款) on a details screen. onCreate binds the views, then
 * reads two Intent extras: a JSON string under "data" and a serializable String map under "map".
 * initData flattens the top-level fields and the nested "trialInfo" object into one map,
 * formatting the three amounts through formatAmount. It hands that map to showResult, which picks
 * an icon, title and message from the "result" code and fills the amount rows; only the traded
 * amount comes from the passed-in map's "tradeAmt". Any parsing error is only logged, so
 * showResult never runs and the layout stays as inflated.
 */
package com.fenvetix.dorledex.activity.quickArrive;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetix.library.util.LogUtil;
import com.fenvetix.dorledex.R;
import com.belrivio.common.ui.activity.AppBaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ArriverDetailsActivity extends AppBaseActivity {

    private ImageView iv_statue;
    private TextView tv_title;
    private TextView tv_msg;
    private LinearLayout ll_msg;

    private TextView tv_arriver_amount_desc;
    private TextView tv_arriver_amount;
    private LinearLayout ll_amount;

    private TextView tv_pay_amount_desc;
    private TextView tv_pay_amount;
    private LinearLayout ll_pay_amount;

    private TextView tv_pay_fee_amount_desc;
    private TextView tv_pay_fee_amount;
    private LinearLayout ll_fee_amount;

    private TextView tv_arriver_fee_amount_desc;
    private TextView tv_arriver_fee_amount;
    private LinearLayout ll_arriver_fee_amount;

    /**
     * These two containers are made visible only at the end of showResult, so they keep their
     * layout default whenever parsing fails.
     */
    private LinearLayout ll_arriver_msg;
    private LinearLayout ll_arriver_detail_msg;

    private ImageView iv_arriver_detail_no_msg;
    private TextView tv_arriver_detail_no_msg_01;
    private TextView tv_arriver_detail_no_msg_02;

    /**
     * Hidden at the end of showResult; it stays in its layout state when the JSON cannot be
     * parsed.
     */
    private LinearLayout ll_no_data;
    //详情JSON数据
    private String detailsJson;

    //点击进入之后接收到的Map
    private Map<String, String> bundleMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById only finds views in the
        // inflated content.
        setContentView(R.layout.activity_arrive_details);

        // initView has to run before initData, because showResult writes into the view fields and
        // would hit null references otherwise.
        initView();
        initData();
    }

    private void initView() {
        navigationBar.setTitle("提款详情");

        ll_arriver_msg = (LinearLayout) findViewById(R.id.ll_arriver_msg);
        iv_statue = (ImageView) findViewById(R.id.iv_icon_statue);
        tv_title = (TextView) findViewById(R.id.tv_status_title);
        tv_msg = (TextView) findViewById(R.id.tv_status_msg);
        ll_msg = (LinearLayout) findViewById(R.id.ll_status_msg);

        tv_arriver_amount_desc = (TextView) findViewById(R.id.tv_arriver_count_desc);
        tv_arriver_amount = (TextView) findViewById(R.id.tv_arriver_count);
        ll_amount = (LinearLayout) findViewById(R.id.ll_msg_arriver_count);

        tv_pay_amount_desc = (TextView) findViewById(R.id.tv_pay_count_desc);
        tv_pay_amount = (TextView) findViewById(R.id.tv_pay_count);
        ll_pay_amount = (LinearLayout) findViewById(R.id.ll_msg_pay_count);

        tv_pay_fee_amount_desc = (TextView) findViewById(R.id.tv_pay_fee_count_desc);
        tv_pay_fee_amount = (TextView) findViewById(R.id.tv_pay_fee_count);
        ll_fee_amount = (LinearLayout) findViewById(R.id.ll_msg_pay_fee_count);

        tv_arriver_fee_amount_desc = (TextView) findViewById(R.id.tv_arriver_fee_count_desc);
        tv_arriver_fee_amount = (TextView) findViewById(R.id.tv_arriver_fee_count);
        ll_arriver_fee_amount = (LinearLayout) findViewById(R.id.ll_msg_arriver_fee_count);

        ll_arriver_detail_msg = (LinearLayout) findViewById(R.id.ll_arrvier_detail_msg);

        iv_arriver_detail_no_msg = (ImageView) findViewById(R.id.iv_arriver_detail_no_msg);
        tv_arriver_detail_no_msg_01 = (TextView) findViewById(R.id.tv_arriver_detail_no_msg_01);
        tv_arriver_detail_no_msg_02 = (TextView) findViewById(R.id.tv_arriver_detail_no_msg_02);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
    }

    private void initData() {
        //解析传入的详情JSON数据
        detailsJson = getIntent().getStringExtra("data");
        // Unchecked cast: the extra is expected to be a Map of Strings, and showResult reads only
        // its "tradeAmt" key.
        bundleMap = (Map<String, String>) getIntent().getSerializableExtra("map");
        try {
            Map<String, String> responseMap = new HashMap<>();
            // Throws when detailsJson is missing or not valid JSON; the catch below takes any
            // Exception, so the screen is simply not filled.
            JSONObject jsonObject = new JSONObject(detailsJson);
            // optString yields "" for absent keys, so missing top-level fields become empty
            // strings rather than errors.
            responseMap.put("logNo", jsonObject.optString("logNo"));
            responseMap.put("stlmTranStat", jsonObject.optString("stlmTranStat"));
            responseMap.put("result", jsonObject.optString("result"));
            responseMap.put("description", jsonObject.optString("description"));
            responseMap.put("tranJnlNo", jsonObject.optString("tranJnlNo"));
            // Unlike the opt calls, getJSONObject throws when "trialInfo" is absent or not an
            // object, which aborts the whole fill through the catch.
            JSONObject trialInfoObj = jsonObject.getJSONObject("trialInfo");
            responseMap.put("alWithdrawAmt", formatAmount(trialInfoObj, "alWithdrawAmt"));
            responseMap.put("d0Fee", formatAmount(trialInfoObj, "d0Fee"));
            responseMap.put("fee", formatAmount(trialInfoObj, "fee"));
            responseMap.put("status", trialInfoObj.optString("status", ""));
            responseMap.put("errorMsg", trialInfoObj.optString("errorMsg", ""));
            showResult(responseMap);
        } catch (Exception e) {
            LogUtil.print(e.toString());
        }
    }

    /**
     * Both an absent field and an empty string give the placeholder "— —"; any other value gets a
     * "¥" prefix, so "12.50" becomes "¥12.50".
     */
    private String formatAmount(JSONObject jsonObject, String field) {
        if ("".equals(jsonObject.optString(field))) {
            return "— —";
        } else {
            return "¥" + jsonObject.optString(field);
        }
    }

    /**
     * 根据不同状态，显示不同的界面效果
     */
    private void showResult(Map<String, String> detailMap) {

        // Four layouts are chosen by "result": "00" success, "01" failure and "02" accepted, both
        // with the description shown. Anything else, including "" from a missing key, also reads
        // as accepted but hides the message. Every branch fills the same four amount rows; only
        // the label differs, "已提金额" on success and "待提金额" otherwise.
        LogUtil.print("detailMap:" + detailMap);

        //详情接口返回的数据用于控制显示提款状态
        if ("00".equals(detailMap.get("result"))) {
            iv_statue.setImageResource(R.drawable.icon_details_success);
            tv_title.setText("提款成功");
            //隐藏错误信息
            tv_msg.setVisibility(View.GONE);
            tv_arriver_amount_desc.setText("已提金额");

            tv_arriver_amount.setText(detailMap.get("alWithdrawAmt"));
            // The traded amount is prefixed with "¥" without the formatAmount check, so a missing
            // "tradeAmt" key is shown as "¥null" by string concatenation.
            tv_pay_amount.setText("¥" + bundleMap.get("tradeAmt"));
            tv_pay_fee_amount.setText(detailMap.get("fee"));
            tv_arriver_fee_amount.setText(detailMap.get("d0Fee"));
        } else if ("01".equals(detailMap.get("result"))) {
            //提款失败
            iv_statue.setImageResource(R.drawable.icon_details_fail);
            tv_title.setText("提款失败");
            tv_msg.setVisibility(View.VISIBLE);
            //显示错误信息
            tv_msg.setText(detailMap.get("description"));

            tv_arriver_amount_desc.setText("待提金额");
            tv_arriver_amount.setText(detailMap.get("alWithdrawAmt"));
            tv_pay_amount.setText("¥" + bundleMap.get("tradeAmt"));
            tv_pay_fee_amount.setText(detailMap.get("fee"));
            tv_arriver_fee_amount.setText(detailMap.get("d0Fee"));

        } else if ("02".equals(detailMap.get("result"))) {
            //受理
            iv_statue.setImageResource(R.drawable.icon_details_prompt);
            tv_title.setText("提款已受理");
            tv_msg.setVisibility(View.VISIBLE);
            //显示错误提示
            tv_msg.setText(detailMap.get("description"));

            tv_arriver_amount_desc.setText("待提金额");
            tv_arriver_amount.setText(detailMap.get("alWithdrawAmt"));
            tv_pay_amount.setText("¥" + bundleMap.get("tradeAmt"));
            tv_pay_fee_amount.setText(detailMap.get("fee"));
            tv_arriver_fee_amount.setText(detailMap.get("d0Fee"));

        } else {
            //其他状态
            iv_statue.setImageResource(R.drawable.icon_details_prompt);
            tv_title.setText("提款已受理");
            //隐藏错误信息
            tv_msg.setVisibility(View.GONE);
            // The description is still written into tv_msg, but it does not appear while the view
            // stays GONE.
            tv_msg.setText(detailMap.get("description"));

            tv_arriver_amount_desc.setText("待提金额");
            tv_arriver_amount.setText(detailMap.get("alWithdrawAmt"));
            tv_pay_amount.setText("¥" + bundleMap.get("tradeAmt"));
            tv_pay_fee_amount.setText(detailMap.get("fee"));
            tv_arriver_fee_amount.setText(detailMap.get("d0Fee"));
        }
        //隐藏无数据布局
        ll_no_data.setVisibility(View.GONE);
        //显示提款详面
        ll_arriver_msg.setVisibility(View.VISIBLE);
        //显示提款流程信息
        ll_arriver_detail_msg.setVisibility(View.VISIBLE);
    }
}
