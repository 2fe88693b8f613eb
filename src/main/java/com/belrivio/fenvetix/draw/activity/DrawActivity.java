/*
 * Withdrawal screen that lists trades and lets the user request a withdrawal for one of them.
 * onCreate binds the views and navigation bar, then loadTradeList sends two GET requests whose
 * responses go to DrawListCallback and DrawRuleCallback, each given this activity.
 * refreshTodayAmount fills the header and list from tradeList. showFeeDialog confirms a withdrawal
 * and posts it with WithdrawResultCallback, and showResultDialog reloads the list after a success.
 * tradeList and adapter are the state shared between these steps.
 */
package com.belrivio.fenvetix.draw.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.lklbase.utils.EventUtil;
import com.belrivio.common.ui.activity.AppBaseActivity;
import com.belrivio.fenvetix.draw.R;
import com.belrivio.fenvetix.draw.adapter.DrawListAdapter;
import com.belrivio.net.HttpRequest;

import app.device.info.DensityUtil2;
import app.core.common.base.util.EnvCenter;
import app.draw.logic.DrawListCallback;
import app.draw.logic.DrawNavigationListener;
import app.draw.logic.DrawRuleCallback;
import app.draw.logic.WithdrawResultCallback;
import app.http.callback2.ApiRequest;
import app.http.callback2.HttpResponseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DrawActivity extends AppBaseActivity implements DrawListAdapter.DrawListClickListener {

    public TextView creditCardAuthView;
    public TextView todayArriveNumView;
    public RecyclerView arriverListView;
    public LinearLayout noRecordLayout;
    /**
     * Raw list of trade rows, created empty on the first loadTradeList call and read by
     * refreshTodayAmount and showListOrEmpty as maps of string to string.
     */
    public List tradeList;
    public long timeoutMillis = 70000L;
    public String processingTip = "您的收单交易正在处理中，请稍等一下即可申请秒提";
    public DrawListAdapter adapter;
    public static final int defaultIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_now_arriver2);
        creditCardAuthView = (TextView) findViewById(R.id.tv_auth_credit_card);
        arriverListView = (RecyclerView) findViewById(R.id.rv_arriver_list);
        ImageView noRecordImageView = (ImageView) findViewById(R.id.iv_no_record);
        TextView noRecordImageTextView = (TextView) findViewById(R.id.tv_no_record);
        noRecordLayout = (LinearLayout) findViewById(R.id.ll_no_record);
        todayArriveNumView = (TextView) findViewById(R.id.tv_today_arriv_num);
        navigationBar.setTitle("提款");
        navigationBar.setTitleImgDrawable(R.drawable.btn_icon_);
        navigationBar.setTitleImgLeftPadding(DensityUtil2.dpToPx(5f));
        navigationBar.setActionBtnBackground(R.drawable.btn_icon_tk_set);
        // Clicks on the credit card auth view arrive at onClick below, which fires the
        // CreditCardAuth event.
        creditCardAuthView.setOnClickListener(this);
        navigationBar.setOnNavBarClickListener(new DrawNavigationListener(this));
        boolean isAuth = TextUtils.equals(mPreferences.getString("faceAuth"), "00");
        String test = EnvCenter.primaryEnv;
        String test2 = EnvCenter.secondaryEnv;
        // The first load also creates tradeList and attaches the layout manager, so it must come
        // after the RecyclerView has been found.
        loadTradeList();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; only the auth view id is acted on here.
        super.onClick(v);
        if (v.getId() == R.id.tv_auth_credit_card) {
            EventUtil.getInstance().dispatchEvent("CreditCardAuth");
        }
    }

    /**
     * Static, but works on the given activity, and nothing is filled unless tradeList has at least
     * one row. With rows and amt "12.50", the header shows the amount as ¥12.50. The first call
     * builds the adapter from the current tradeList and sets this activity as its click listener;
     * later calls only notify it.
     */
    public static void refreshTodayAmount(DrawActivity context, String amt) {
        if (context.showListOrEmpty(context.tradeList)) {
            context.todayArriveNumView.setText(String.format("今日提款 ¥%s", amt));
            if (context.adapter == null) {
                context.adapter = new DrawListAdapter(context, context.tradeList);
                context.adapter.clickListener = context;
                context.arriverListView.setAdapter(context.adapter);
            } else {
                context.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Toggles between list and empty state and reports which was chosen; null and empty lists both
     * count as empty, which hides the header count as well as the list.
     */
    public final boolean showListOrEmpty(List<Map<String, String>> dataBeans) {
        if (dataBeans != null && dataBeans.size() > 0) {
            noRecordLayout.setVisibility(View.GONE);
            arriverListView.setVisibility(View.VISIBLE);
            todayArriveNumView.setVisibility(View.VISIBLE);
            return true;
        } else {
            noRecordLayout.setVisibility(View.VISIBLE);
            arriverListView.setVisibility(View.GONE);
            todayArriveNumView.setVisibility(View.GONE);
            return false;
        }
    }

    public final void loadTradeList() {
        // The null check makes setup happen once, so repeated loads reuse the same list object and
        // layout manager.
        if (tradeList == null) {
            tradeList = new ArrayList<>();
            arriverListView.setLayoutManager(new LinearLayoutManager(this));
        }
        // The list request passes true as the last argument and the rule dictionary request below
        // passes false; neither waits for the other, so their callbacks may arrive in either
        // order.
        HttpRequest httpRequest = ApiRequest.create(activity, "v1.0/business/mpos/d0/getTradeList",
                HttpRequest.RequestMethod.GET, true);
        httpRequest.callback = new HttpResponseCallback(new DrawListCallback(this));
        httpRequest.send();

        HttpRequest httpRequestMsg = ApiRequest.create(activity, "v1.0/getCommonDict?param=D0_BUSINESS_DELAY_RULE",
                HttpRequest.RequestMethod.GET, false);
        httpRequestMsg.callback = new HttpResponseCallback(new DrawRuleCallback(this));
        httpRequestMsg.send();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so getIntent returns the newly delivered intent instead of the one
        // that first started the activity; the list reloads only when the isFresh extra is true.
        setIntent(intent);
        Intent intents = getIntent();
        boolean isFresh = intents.getBooleanExtra("isFresh", false);
        if (isFresh) {
            loadTradeList();
        }
    }


    public final void showFeeDialog(final Map<String, String> trialInfo) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.CustomDialog).create();
        View dialogView = getLayoutInflater().inflate(R.layout.old_dialog_arriver_fee_msg, null);
        ImageView closeImage = (ImageView) dialogView.findViewById(R.id.iv_dia_close);
        TextView countView = (TextView) dialogView.findViewById(R.id.tv_arriver_count);
        TextView msgView = (TextView) dialogView.findViewById(R.id.tv_fee_error_msg);
        TextView sureArriverView = (TextView) dialogView.findViewById(R.id.tv_sure_arriver);
        TextView arriverCountView = (TextView) dialogView.findViewById(R.id.tv_trade_amount);
        TextView arriverFeeView = (TextView) dialogView.findViewById(R.id.tv_trade_fee);
        TextView currentArriverFeeView = (TextView) dialogView.findViewById(R.id.tv_withdraw_fee);
        // Amount views are filled only when all three keys are present, and the error message view
        // is then hidden; otherwise both keep the layout's defaults. Each amount is wrapped as,
        // for example, ¥100.00元 for "100.00".
        if (trialInfo.containsKey("alWithdrawAmt") && trialInfo.containsKey("d0Fee") && trialInfo.containsKey("fee")) {
            msgView.setVisibility(View.GONE);
            countView.setText(trialInfo.get("alWithdrawAmt"));
            arriverCountView.setText(String.format("¥%s元", trialInfo.get("tradeAmt")));
            arriverFeeView.setText(String.format("¥%s元", trialInfo.get("fee")));
            currentArriverFeeView.setText(String.format("¥%s元", trialInfo.get("d0Fee")));
        }
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureArriverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm posts the trial's sid and dismisses the dialog right after sending;
                // WithdrawResultCallback handles the response later with this activity.
                HttpRequest httpRequest = ApiRequest.create(activity, "v1.0/business/mpos/d0/withdrawalBySid"
                        , HttpRequest.RequestMethod.POST, true);
                httpRequest.params.putString("sid", trialInfo.get("sid"));
                httpRequest.callback = new HttpResponseCallback(new WithdrawResultCallback(DrawActivity.this));
                httpRequest.send();
                dialog.dismiss();
            }
        });
        // 20dp of space on the left and right, none on top and bottom.
        dialog.setView(dialogView, DensityUtil2.dpToPx(20f), 0, DensityUtil2.dpToPx(20f), 0);
        dialog.show();
    }

    public final void showResultDialog(String msgTitle, String msgContent, final boolean isSuccess) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View dialogView = getLayoutInflater().inflate(R.layout.old_dialog_arriver_result_msg, null);
        TextView msgTitleView = (TextView) dialogView.findViewById(R.id.tv_arriver_msg_title);
        TextView msgContentView = (TextView) dialogView.findViewById(R.id.tv_arriver_msg_content);
        TextView sureView = (TextView) dialogView.findViewById(R.id.tv_sure_arriver_msg);

        msgTitleView.setText(msgTitle);
        // A null content hides the message line; an empty string still leaves it visible with no
        // text.
        if (msgContent == null) {
            msgContentView.setVisibility(View.GONE);
        } else {
            msgContentView.setText(msgContent);
        }

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only a success outcome reloads the list, after the dialog is gone.
                if (isSuccess) {
                    loadTradeList();
                }
            }
        });
        dialog.setView(dialogView);
        dialog.show();
    }
}
