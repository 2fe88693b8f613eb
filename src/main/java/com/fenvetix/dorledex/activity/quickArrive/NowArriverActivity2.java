/*
 * Shows the trades that can be withdrawn the same day, lets the merchant withdraw each one after a
 * fee preview, and offers a credit card entry that is gated by face verification. initData sends
 * two requests. The trade list request, when it returns rows, sorts them newest first and then
 * fetches today's total, and only that second callback binds the adapter. The delay rule request
 * replaces the default wait and messages. A row click goes through onArriverClick: withdrawable
 * rows pass a time-since-trade check and then a fee dialog whose confirm posts the withdrawal,
 * while withdrawn rows open a result query. Face verification comes back through onActivityResult,
 * uploads the capture and maps the returned codes to a toast or a retry dialog.
 */
package com.fenvetix.dorledex.activity.quickArrive;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrivio.net.HttpRequest;
import android.util.Base64;
import com.fenvetix.library.net.HttpRequestParams;
import com.fenvetix.library.util.LogUtil;
import com.fenvetix.library.util.ToastUtil;
import com.fenvetix.platform.bean.MerchantInfo;
import com.fenvetix.platform2.bean.UserCerInfo;
import com.fenvetix.platform.common.ApplicationEx;
import com.fenvetix.platform.http.BusinessRequest;
import com.belrivio.net.HttpConnectEvent;
import com.fenvetix.platform.response.ResultDataResponseHandler;
import com.belrivio.net.ResultServices;
import com.fenvetix.platform.response.ServiceCallback;
import com.fenvetix.platform.response.ServiceResultCallback;
import com.fenvetix.platform.statistic.PublicToEvent;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.activity.authentication.CreditAuthenticationActivity;
import com.fenvetix.dorledex.ui.main.MainActivity;
import com.fenvetix.dorledex.adapter.ArriverListAdapter2;
import com.fenvetix.dorledex.bll.service.CommonServiceManager;
import com.fenvetix.dorledex.component.DialogCreator;
import com.fenvetix.dorledex.util.CommonUtil;
import com.fenvetix.dorledex.util.UIUtils;
import com.belrivio.common.ui.component.NavigationBar;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提款界面，进行提款
 */
public class NowArriverActivity2 extends AppBaseActivity implements
        ArriverListAdapter2.OnArriverClickListener {
    private LinearLayout topLayout;
    private LinearLayout authCreditCardLayout;
    private LinearLayout authCardLayout;
    private RecyclerView arriverListView; // 提款列表内容
    private LinearLayout noRecordLayout;
    private ImageView noRecordIcon;
    private TextView noRecordText;
    private TextView todayArriverText; // 今日已到账
    private TextView todayArriverNumText; // 今日已到账金额
    private View todayLine;

    private LinearLayout topFirstLayout;
    private ImageView topFirstIcon;
    private TextView topFirstText;
    private LinearLayout topSecondLayout;
    private ImageView topSecondIcon;
    private TextView topSecondText;
    /**
     * Wraps the today-total row; updateListVisibility shows or hides it together with the list, so
     * the total never shows without records.
     */
    private LinearLayout d0TodayArriverLayout;

    /**
     * Created on the first non-empty load and reused afterwards; it is given cashList itself, so
     * later loads refill that same list and only notify it.
     */
    private ArriverListAdapter2 arriverListAdapter;

    private MerchantInfo merchantInfo;
    /**
     * Holds Map<String, String> rows, one per trade, keyed by the response field names; created
     * once in initData and then cleared and refilled, never replaced, so the adapter's reference
     * stays valid.
     */
    private List cashList; // 提款列表数据

    /**
     * Read from the current merchant in loadUserInfo and passed both to the face camera check and
     * to the liveness upload.
     */
    private String idCardNo;
    private String realName;

    // 闪提交易限制条件
    private long tradeDelayMillis = 70000; // 交易延迟时间
    /**
     * Both values are only defaults until requestDelayRule succeeds, which stores the server's
     * seconds times 1000; a rule of 70 yields the 70000 ms default above.
     */
    private long tradeIntervalMillis = 5000; // 点击速度间隔时间
    /**
     * Shown by checkDelayPassed when a trade is too recent; replaced by TRADE_DELAY_MSG from the
     * rule.
     */
    private String tradeDelayMsg = "您的收单交易正在处理中，请稍等一下即可申请秒提";
    private String tradeIntervalMsg = "您点击的有些快，我们正在努力处理，请稍等几秒再试";

    /**
     * Epoch milliseconds, set in requestWithdrawalBySid when a withdrawal is accepted; 0 until
     * then.
     */
    private long lastWithdrawTime = 0; // 最后一次提款提交成功的时间

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_arriver2);
        initView();
        initNavigationBar();
        initListeners();
        loadUserInfo();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent; without it the isFresh check below
        // would read the intent that first started the screen.
        setIntent(intent);
        // Only an intent with isFresh=true reloads; otherwise the screen keeps its current list
        // and rule values.
        if (getIntent().getBooleanExtra("isFresh", false)) {
            LogUtil.e("执行刷新");
            initData();
        }
    }

    private void initNavigationBar() {
        navigationBar.setTitle("提款");
        navigationBar
                .setTitleImgDrawable(R.drawable.bg_information_white);
        // dip2px converts 5 dp to pixels for the current screen density.
        navigationBar.setTitleImgLeftPadding(UIUtils.dip2px(5));
        navigationBar.setActionBtnText("提款设置");
    }

    private void initView() {
        topFirstIcon = (ImageView) findViewById(R.id.iv_top_first);
        topFirstText = (TextView) findViewById(R.id.tv_top_first);
        topFirstLayout = (LinearLayout) findViewById(R.id.ll_top_first);

        topSecondIcon = (ImageView) findViewById(R.id.iv_top_second);
        topSecondText = (TextView) findViewById(R.id.tv_top_second);
        topSecondLayout = (LinearLayout) findViewById(R.id.ll_top_second);

        topLayout = (LinearLayout) findViewById(R.id.ll_top);
        authCreditCardLayout = (LinearLayout) findViewById(R.id.ll_auth_credit_card);
        authCardLayout = (LinearLayout) findViewById(R.id.ll_auth_card);
        arriverListView = (RecyclerView) findViewById(R.id.rv_arriver_list);

        noRecordIcon = (ImageView) findViewById(R.id.iv_no_record);
        noRecordText = (TextView) findViewById(R.id.tv_no_record);
        noRecordLayout = (LinearLayout) findViewById(R.id.ll_no_record);

        todayArriverText = (TextView) findViewById(R.id.tv_today_arriv);
        todayArriverNumText = (TextView) findViewById(R.id.tv_today_arriv_num);
        todayLine = findViewById(R.id.line_already_today);
        d0TodayArriverLayout = (LinearLayout) findViewById(R.id.ll_d0_today_arriver);
    }

    private void loadUserInfo() {
        // faceAuth is true only when the stored value is exactly "00"; any other or missing value
        // makes the credit card entry ask for face verification first.
        faceAuth = TextUtils.equals(lklPreferences.getString("faceAuth"), "00"); // 人脸识别状态
        // The chain dereferences the user and its ID card info directly, so a logged-in merchant
        // with both must exist when this screen opens.
        merchantInfo = ApplicationEx.getInstance().getCurrentUser()
                .getMerchantInfo();
        idCardNo = merchantInfo.getUser().getIdCardInfo().getIdCardId();
        realName = merchantInfo.getUser().getRealName();
    }

    private void initListeners() {
        // Clicks on this row reach onClick below, which routes by view id.
        authCreditCardLayout.setOnClickListener(this);

        navigationBar
                .setOnNavBarClickListener(new NavigationBar.OnNavBarClickListener() {
                    @Override
                    public void onNavBarItemClick(
                            NavigationBar.NavigationBarItem item) {
                        // The navigation back item only finishes; the hardware back key in
                        // onKeyDown also opens MainActivity.
                        if (item == NavigationBar.NavigationBarItem.back) {
                            finish();
                        } else if (item == NavigationBar.NavigationBarItem.action) {
                            PublicToEvent.onArriverSettingEvent(context);
                            startActivity(new Intent(mContext,ArriverSettingActivity.class));
                        } else if (item == NavigationBar.NavigationBarItem.titleImg) {
                            Intent intent = new Intent(mContext,ArriverMsgActivity.class);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // cashList is null only on the first call, so the layout manager is set once; later calls
        // from onNewIntent or a confirmed withdrawal reuse the list and adapter.
        if (cashList == null) {
            cashList = new ArrayList();
            arriverListView.setLayoutManager(new LinearLayoutManager(this));
        }
        // The two requests are independent and their callbacks may arrive in either order; the
        // rule only matters once a row is clicked.
        requestTradeList(); // 获取交易列表
        requestDelayRule(); // 请求提款限制条件
    }

    /**
     * 获取提款限制条件
     */
    private void requestDelayRule() {
        BusinessRequest bRequest = BusinessRequest.obtainRequest(context,
                "v1.0/getCommonDict?param=D0_BUSINESS_DELAY_RULE", HttpRequest.RequestMethod.GET,
                false);
        bRequest.setResponseHandler(new ResultDataResponseHandler(new ServiceCallback() {

            @Override
            public void onSuccess(ResultServices resultServices) {
                if (resultServices.isRetCodeSuccess()) {
                    try {
                        String retData = resultServices.retData;
                        JSONObject httpJson = new JSONObject(retData);
                        // getJSONObject throws when the rule object is missing, and the catch then
                        // keeps all four previous values, since nothing is assigned before this
                        // point.
                        JSONObject httpInfo = httpJson.getJSONObject("D0_BUSINESS_DELAY_RULE");
                        // optLong gives 0 for a missing or non-numeric field, so the stored value
                        // is then 0 ms; otherwise seconds are scaled, e.g. 70 becomes 70000.
                        tradeDelayMillis = httpInfo.optLong("TRADE_DELAY") * 1000;
                        tradeIntervalMillis = httpInfo.optLong("TRADE_INTERVAL") * 1000;
                        // optString gives "" for a missing message field, which would then be
                        // shown as an empty dialog text.
                        tradeDelayMsg = httpInfo.optString("TRADE_DELAY_MSG");
                        tradeIntervalMsg = httpInfo.optString("TRADE_INTERVAL_MSG");
                    } catch (Exception e) {
                        LogUtil.print("JSOn解析异常：" + e.toString());
                    }
                }
            }

            @Override
            public void onEvent(HttpConnectEvent httpConnectEvent) {
                LogUtil.print("提款限制条件接口请求失败");
            }
        }));
        bRequest.execute();
    }

    /**
     * 获取闪提交易列表
     */
    private void requestTradeList() {
        BusinessRequest bRequest = BusinessRequest.obtainRequest(context,
                "v1.0/business/mpos/d0/getTradeList", HttpRequest.RequestMethod.GET,
                true);
        bRequest.setResponseHandler(new ResultDataResponseHandler(new ServiceCallback() {
            @Override
            public void onSuccess(ResultServices resultServices) {
                if (resultServices.isRetCodeSuccess()) {
                    // Clearing in place, rather than creating a new list, keeps the adapter bound
                    // to the same object across reloads.
                    if (cashList != null) {
                        cashList.clear();
                    }
                    try {
                        JSONObject httpFirst = new JSONObject(resultServices.retData);
                        JSONArray httpArray = httpFirst.getJSONArray("vaildCashDatas");
                        for (int i = 0; i < httpArray.length(); i++) {
                            Map<String,String> data = new HashMap<>();
                            JSONObject httpSecond = (JSONObject) httpArray.get(i);
                            data.put("type", "1");
                            data.put("sid", httpSecond.optString("sid"));
                            data.put("tradeTime", httpSecond.optString("tradeTime"));
                            data.put("tradeAmt", httpSecond.optString("tradeAmt"));
                            data.put("psamNo", httpSecond.optString("psamNo"));
                            data.put("isCash", httpSecond.optString("isCash"));
                            data.put("cashType", httpSecond.optString("cashType")); // 请求提款结果的参数
                            data.put("isCanCash", httpSecond.optString("isCanCash"));
                            data.put("errorMessage",httpSecond.optString("errorMessage"));
                            data.put("logNo", httpSecond.optString("logNo")); // 请求提款结果的参数
                            data.put("tranJnlNo",httpSecond.optString("tranJnlNo")); // 请求提款结果的参数
                            // getJSONObject throws when trialInfo is absent or not an object,
                            // which ends the loop through the catch below with only the rows
                            // parsed so far in cashList.
                            JSONObject httpThird = httpSecond.getJSONObject("trialInfo");
                            // On Android, optString returns the text "null" for a JSON null and ""
                            // for a missing key, so both cases are excluded. The fee fields are
                            // stored only when all three are usable. onArriverClick uses their
                            // presence to skip the trial request.
                            if (httpThird != null && httpThird.has("alWithdrawAmt")
                                    && httpThird.has("d0Fee") && httpThird.has("fee")
                                    && !"null".equals(httpThird.optString("alWithdrawAmt"))
                                    && !"null".equals(httpThird.optString("fee"))
                                    && !"null".equals(httpThird.optString("d0Fee"))
                                    && !"".equals(httpThird.optString("alWithdrawAmt"))
                                    && !"".equals(httpThird.optString("fee"))
                                    && !"".equals(httpThird.optString("d0Fee"))) {
                                data.put("alWithdrawAmt", httpThird.optString("alWithdrawAmt"));
                                data.put("d0Fee", httpThird.optString("d0Fee"));
                                data.put("fee", httpThird.optString("fee"));
                            }
                            // Each trade is added even without fee fields; onArriverClick then
                            // fetches them with a trial request.
                            cashList.add(data);
                        }
                        // A non-empty list becomes visible only after the today-total request
                        // succeeds, via showTotalAmount; an empty list goes straight to
                        // refreshArriverAdapter, which shows the no-record view.
                        if (cashList != null && cashList.size() > 0) {
                            sortByTradeTime(cashList); // 交易时间排序
                            requestTodayTotal(); // 获取今日到账总额
                        } else {
                            refreshArriverAdapter(); // 刷新适配器
                        }
                    } catch (Exception e) {
                        // This also catches a NumberFormatException thrown by the sort for a
                        // tradeTime that is not digits and colons.
                        LogUtil.e("数据处理异常getArriverListData：" + e.toString());
                    }
                } else {
                    // A non-success code shows the server message and leaves cashList and the
                    // views as they were.
                    ToastUtil.showToast(context,resultServices.retMsg);
                }
            }

            @Override
            public void onEvent(HttpConnectEvent httpConnectEvent) {
                ToastUtil.showToastByRes(context,R.string.socket_fail);
            }
        }));
        bRequest.execute();
    }

    /**
     * 按交易时间倒序排序
     */
    private void sortByTradeTime(List<Map<String, String>> list) {
        // The raw Comparator casts each element back to a map; every element here is a map built
        // in requestTradeList.
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                Map<String, String> map1 = (Map) o1;
                Map<String, String> map2 = (Map) o2;
                return compareTradeTime(map1, map2);
            }

            public int compareTradeTime(Map<String, String> map1, Map<String, String> map2) {
                // tradeTime is read as HH:mm:ss with the colons stripped, e.g. "14:05:09" becomes
                // 140509 and "09:30:00" becomes 93000.
                int time1 = Integer.parseInt(map1.get("tradeTime")
                        .replaceAll(":", "").toString().trim());
                int time2 = Integer.parseInt(map2.get("tradeTime")
                        .replaceAll(":", "").toString().trim());
                // A larger number sorts first, giving latest time first: 140509 comes before
                // 93000, and equal times keep 0.
                return time1 > time2 ? -1 : (time1 == time2 ? 0 : 1);
            }
        });
    }

    /**
     * 获取今日闪提到账总金额
     */
    private void requestTodayTotal() {
        // Runs only after a non-empty trade list, and its success is what binds the list to the
        // view.
        BusinessRequest bRequest = BusinessRequest.obtainRequest(context,
                "v1.0/business/mpos/d0/getTodayCashTotalAmt",
                HttpRequest.RequestMethod.GET, true);
        bRequest.setResponseHandler(new ResultDataResponseHandler(new ServiceCallback() {
            @Override
            public void onSuccess(ResultServices resultServices) {
                if (resultServices.isRetCodeSuccess()) {
                    try {
                        JSONObject httpObj = new JSONObject(resultServices.retData);
                        // optString yields "" when cashAmount is missing, so the total text is
                        // then blank.
                        String totalAmount = httpObj.optString("cashAmount");
                        showTotalAmount(totalAmount);
                    } catch (JSONException e) {
                        LogUtil.e("JSOn解析异常：" + e.toString());
                    }
                } else {
                    ToastUtil.showToast(context,resultServices.retMsg);
                }
            }

            @Override
            public void onEvent(HttpConnectEvent httpConnectEvent) {
                ToastUtil.showToastByRes(context,R.string.socket_fail);
            }
        }));
        bRequest.execute();
    }

    /**
     * 展示今日到账总金额
     */
    private void showTotalAmount(String totalAmount) {
        // Same binding as refreshArriverAdapter plus the total text; with no records only the
        // no-record view is shown and the total is left untouched.
        boolean haveRecords = updateListVisibility(cashList);
        if (haveRecords) {
            todayArriverNumText.setText(totalAmount);
            if (arriverListAdapter == null) {
                arriverListAdapter = new ArriverListAdapter2(this, cashList);
                arriverListAdapter.setOnArriverClickListener(this);
                arriverListView.setAdapter(arriverListAdapter);
            } else {
                arriverListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 提款适配器更新
     */
    private void refreshArriverAdapter() {
        // Reached from requestTradeList only with an empty list, so this normally just switches to
        // the no-record view without notifying an existing adapter.
        boolean haveRecords = updateListVisibility(cashList);
        if (haveRecords) {
            if (arriverListAdapter == null) {
                arriverListAdapter = new ArriverListAdapter2(this, cashList);
                arriverListAdapter.setOnArriverClickListener(this);
                arriverListView.setAdapter(arriverListAdapter);
            } else {
                arriverListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 控制列表显示或隐藏
     */
    private boolean updateListVisibility(List<Map<String, String>> list) {
        // A null or empty list counts as no records.
        if (list != null && list.size() > 0) {
            noRecordLayout.setVisibility(View.GONE);
            arriverListView.setVisibility(View.VISIBLE);
            d0TodayArriverLayout.setVisibility(View.VISIBLE);
            return true;
        } else {
            noRecordLayout.setVisibility(View.VISIBLE);
            arriverListView.setVisibility(View.GONE);
            d0TodayArriverLayout.setVisibility(View.GONE);
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first so the base activity's own click handling still applies.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_auth_credit_card:
                onCreditCardAuthClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void onArriverClick(View view, Map<String, String> data) {
        // isCash "0" means withdrawable and "1" means already withdrawn; any other or missing
        // value makes the click do nothing.
        if ("0".equals(data.get("isCash"))) { // 可提款状态
            boolean isDelayPassed = checkDelayPassed(data);
            if (isDelayPassed) {
                // The same presence and "null"/"" checks as in parsing; rows that pass skip the
                // trial request and open the fee dialog directly.
                if (data.containsKey("alWithdrawAmt") && data.containsKey("d0Fee") && data.containsKey("fee")
                        && !"null".equals(data.get("alWithdrawAmt")) && !"null".equals(data.get("d0Fee"))
                        && !"null".equals(data.get("fee")) && !"".equals(data.get("alWithdrawAmt"))
                        && !"".equals(data.get("d0Fee")) && !"".equals(data.get("fee"))){
                    showFeeDialog(data);
                }else {
                    requestWithdrawalTrial(data);
                }
            }
        } else if ("1".equals(data.get("isCash"))) { // 已提款状态
            queryWithdrawResult(data);
        }
    }

    /**
     * 查询提款结果接口
     */
    private void queryWithdrawResult(final Map<String, String> data) {
        BusinessRequest bRequest = BusinessRequest.obtainRequest(context,
                "v1.0/business/mpos/d0/getWithdrawalsConfirmResult", HttpRequest.RequestMethod.POST, true);
        // The result query is keyed by sid, logNo, tranJnlNo and cashType from the clicked row.
        bRequest.getRequestParams().put("sid", data.get("sid"));
        bRequest.getRequestParams().put("logNo", data.get("logNo"));
        String tranJnlNo = data.get("tranJnlNo");
        // A missing value, the text "null" that optString gives for a JSON null, and "" are all
        // sent as "".
        tranJnlNo = (tranJnlNo == null || "null".equals(tranJnlNo) || "".equals(tranJnlNo)) ? "" : tranJnlNo;
        bRequest.getRequestParams().put("tranJnlNo", tranJnlNo);
        bRequest.getRequestParams().put("cashType", data.get("cashType"));
        bRequest.setResponseHandler(new ResultDataResponseHandler(new ServiceCallback() {
            @Override
            public void onSuccess(ResultServices resultServices) {
                if (resultServices.isRetCodeSuccess()) {
                    Intent intent = new Intent(NowArriverActivity2.this, ArriverDetailsActivity.class);
                    intent.putExtra("data",resultServices.retData);
                    // The cast works because the rows are HashMaps, which implement Serializable;
                    // the details screen gets both the raw response and the row.
                    intent.putExtra("map", (Serializable) data);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(NowArriverActivity2.this,resultServices.retMsg);
                }
            }

            @Override
            public void onEvent(HttpConnectEvent httpConnectEvent) {
                ToastUtil.showToast(NowArriverActivity2.this,getString(R.string.socket_fail));
            }
        }));
        bRequest.execute();
    }

    /**
     * 检测交易时间是否距离当前时间超过延迟
     */
    private boolean checkDelayPassed(Map<String,String> data) {
        Date tradeTime = null;
        try {
            // Trade times carry no date, so today's date is prefixed, using the default locale and
            // time zone, e.g. "yyyy-MM-dd " plus "09:59:50".
            tradeTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .parse(new SimpleDateFormat("yyyy-MM-dd ")
                            .format(new Date())
                            + data.get("tradeTime"));
        } catch (ParseException e) {
            // On a parse failure tradeTime stays null, and the check below lets the withdrawal
            // proceed.
            LogUtil.print("交易时间转换异常！");
        }
        // Example with the 70000 ms default: now 10:00:30 and trade 09:59:50 gives 40000 ms, so
        // the dialog shows and false is returned; trade 09:58:00 gives 150000 ms and passes.
        if (tradeTime != null && System.currentTimeMillis() - tradeTime.getTime() < tradeDelayMillis) {
            DialogCreator.createOneButtonDialog(this, "提示", "确定", tradeDelayMsg, new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return false;
        }
        return true;
    }

    /**
     * 交易费用及申请提款提示弹窗
     */
    private void showFeeDialog(final Map<String, String> map) {
        final AlertDialog feeDialog = new AlertDialog.Builder(this).create();
        View feeView = getLayoutInflater().inflate(R.layout.dialog_arriver_fee_msg, null);
        ImageView closeIv = (ImageView) feeView.findViewById(R.id.iv_dia_close);
        TextView arriverCountTv = (TextView) feeView.findViewById(R.id.tv_arriver_count);
        TextView feeErrorMsgTv = (TextView) feeView.findViewById(R.id.tv_fee_error_msg);
        TextView payCountTv = (TextView) feeView.findViewById(R.id.tv_pay_count);
        TextView feeMsgTv = (TextView) feeView.findViewById(R.id.tv_fee_msg);
        TextView sureArriverTv = (TextView) feeView.findViewById(R.id.tv_sure_arriver);
        // 显示及赋值
        if (map.containsKey("alWithdrawAmt") && map.containsKey("d0Fee") && map.containsKey("fee")){
            feeErrorMsgTv.setVisibility(View.GONE);
            // alWithdrawAmt is the headline amount, shown with a ¥ prefix; the trade amount and
            // both fees go in the smaller lines.
            arriverCountTv.setText("¥" + map.get("alWithdrawAmt"));
            payCountTv.setText("交易金额" + map.get("tradeAmt") + "元");
            feeMsgTv.setText("交易手续费" + map.get("fee") + "元，提款手续费" + map.get("d0Fee") + "元");
        }
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feeDialog.dismiss();
            }
        });
        sureArriverTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes right away without waiting for the response; the outcome
                // arrives in a separate result dialog.
                requestWithdrawalBySid(map.get("sid"));
                feeDialog.dismiss();
            }
        });
        feeDialog.setView(feeView);
        feeDialog.show();
    }

    /**
     * 提款试算
     */
    private void requestWithdrawalTrial(final Map<String, String> map) {
        BusinessRequest bRequest = BusinessRequest.obtainRequest(context,
                "v1.0/business/mpos/d0/withdrawalTrial",
                HttpRequest.RequestMethod.POST, true);
        // The trial only needs the row's sid; the server computes the fees.
        bRequest.getRequestParams().put("sid", map.get("sid"));
        bRequest.setResponseHandler(new ResultDataResponseHandler(new ServiceCallback() {
            @Override
            public void onSuccess(ResultServices resultServices) {
                if (resultServices.isRetCodeSuccess()) {
                    try {
                        JSONObject jsonInfo = new JSONObject(resultServices.retData);
                        // Status "00" in the payload means the trial succeeded; the fee fields are
                        // then written into the passed map so showFeeDialog can read them, and any
                        // other status shows errorMsg without reloading.
                        if ("00".equals(jsonInfo.optString("status"))) {
                            map.put("alWithdrawAmt", jsonInfo.optString("alWithdrawAmt"));
                            map.put("d0Fee", jsonInfo.optString("d0Fee"));
                            map.put("fee", jsonInfo.optString("fee"));
                            showFeeDialog(map);
                        } else {
                            showResultDialog(jsonInfo.optString("errorMsg"), null, "确定", false);
                        }
                    } catch (JSONException e) {
                        // A malformed payload is only printed; no dialog or toast appears.
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(context,resultServices.retMsg);
                }
            }

            @Override
            public void onEvent(HttpConnectEvent httpConnectEvent) {
                ToastUtil.showToastByRes(context,R.string.socket_fail);
            }
        }));
        bRequest.execute();
    }

    /**
     * 申请提款接口
     */
    private void requestWithdrawalBySid(String sid) {
        BusinessRequest bRequest = BusinessRequest.obtainRequest(context,
                "v1.0/business/mpos/d0/withdrawalBySid",
                HttpRequest.RequestMethod.POST, true);
        bRequest.getRequestParams().put("sid", sid);
        bRequest.setResponseHandler(new ResultDataResponseHandler(new ServiceCallback() {
            @Override
            public void onSuccess(ResultServices resultServices) {
                if (resultServices.isRetCodeSuccess()) {
                    // Records the acceptance time, then the dialog's confirm reloads the list
                    // because isRefresh is true.
                    lastWithdrawTime = System.currentTimeMillis();
                    showResultDialog("恭喜您，提款已受理", "请点击\"查看详情\"查看提款结果", "确定",true);
                } else {
                    // Failure shows the server message and does not reload.
                    showResultDialog("很遗憾，提款失败", resultServices.retMsg, "确定", false);
                }
            }

            @Override
            public void onEvent(HttpConnectEvent httpConnectEvent) {
                ToastUtil.showToastByRes(context,R.string.socket_fail);
            }
        }));
        bRequest.execute();
    }

    /**
     * 申请提款结果提示弹窗
     */
    private void showResultDialog(String title, String content , String btnTitle, final boolean isRefresh) {
        final AlertDialog resultDialog = new AlertDialog.Builder(this).create();
        View resultView = getLayoutInflater().inflate(R.layout.dialog_arriver_result_msg, null);
        TextView resultTitleTv = (TextView)resultView.findViewById(R.id.tv_arriver_msg_title);
        TextView resultContentTv = (TextView)resultView.findViewById(R.id.tv_arriver_msg_content);
        TextView sureArriverTv = (TextView)resultView.findViewById(R.id.tv_sure_arriver_msg);
        // 设置标题
        resultTitleTv.setText(title);
        // 设置内容
        if (content == null){
            resultContentTv.setVisibility(View.GONE);
        }else {
            resultContentTv.setText(content);
        }
        sureArriverTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultDialog.dismiss();
                // A reload runs only after the user confirms, so an accepted withdrawal refreshes
                // the list and total then.
                if (isRefresh){
                    initData();
                }
            }
        });
        resultDialog.setView(resultView);
        resultDialog.show();
    }

    /**
     * 授权申领信用卡
     */
    private void onCreditCardAuthClick() {
        // The tag defaults to the business-license value and is switched to the credit card value
        // only when the user chooses to verify; reportFaceDetectionFailure sends whichever is
        // current.
        faceSubmitTag = UserCerInfo.FaceDetection.businessLicense_checkFace.name();
        // 检测网络状态
        boolean isConnected = CommonUtil.isNetworkAvailable(context);
        // Without network the click does nothing and shows no message.
        if (isConnected) {
            if (faceAuth) {
                // 已通过人脸识别
                requestCreditCardInfo();
            } else {
                // 未通过人脸识别，提示先进行认证
                String content = "为了提高您的信息真实性，请先进行人脸识别验证";
                DialogCreator
                        .createTwoButtonDialog(context, "稍后再说", "去认证",
                                content, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                        faceSubmitTag = UserCerInfo.FaceDetection.creditCardAuthentication_checkFace
                                                .name();
                                        // The camera check comes from the base activity; its
                                        // result is expected back through onActivityResult.
                                        checkFaceCameraPermission(idCardNo, realName); // 人脸识别检测
                                    }
                                })
                        .show();
            }
        }
    }

    /**
     * 申领信用卡功能开通
     */
    private void requestCreditCardInfo() {
        BusinessRequest bRequest = BusinessRequest.obtainRequest(this,
                "v1.0/business/bankcard/getCreditCardInfo",
                HttpRequest.RequestMethod.GET, true);
        bRequest.setResponseHandler(new ResultDataResponseHandler(new ServiceCallback() {
            @Override
            public void onSuccess(ResultServices resultServices) {
                // The raw retCode is compared to "000000"; any other code shows the retry message.
                if ("000000".equals(resultServices.retCode)) {
                    Intent intent = new Intent(NowArriverActivity2.this, CreditAuthenticationActivity.class);
                    intent.putExtra("data",resultServices.retData);
                    // onActivityResult below reacts only to request code 110, so the return from
                    // this screen triggers nothing here.
                    startActivityForResult(intent, 202);
                } else {
                    ToastUtil.showToastByRes(NowArriverActivity2.this,R.string.socket_fail_again);
                }
            }

            @Override
            public void onEvent(HttpConnectEvent httpConnectEvent) {
                ToastUtil.showToast(context,context.getString(R.string.socket_fail));
            }
        }));
        bRequest.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 人脸识别认证返回
        if (requestCode == 110 && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("result");
                if (bundle != null) {
                    // A missing isLivePassed key reads as false and takes the failure path.
                    boolean isLivePassed = bundle.getBoolean("isLivePassed");
                    if (isLivePassed) {
                        byte[] spree = bundle.getByteArray("spree");
                        if (spree != null) {
                            // Integer division truncates the size, e.g. 150000 bytes logs as 146.
                            LogUtil.print("活检sdk采集通过，考拉大礼包大小为：" + spree.length / 1024 + "Kb");
                            submitLivenessImage(spree);
                        } else {
                            // A missing capture is treated like a failed liveness check, code
                            // "03", which also reports the failure.
                            handleFaceResult("03",
                                    "", "认证失败，请按照规范动作操作。");
                            LogUtil.e("活检sdk采集完成，返回考拉大礼包为空！");
                        }
                    } else {
                        handleFaceResult("03",
                                "", "认证失败，请按照规范动作操作。");
                        LogUtil.e("活检sdk采集失败，未获得考拉大礼包！");
                    }
                }
            }
        }
    }

    /**
     * 上传人脸活体识别结果
     */
    private void submitLivenessImage(byte[] spree) {
        // The progress dialog is hidden at the start of both callbacks, before the result is
        // handled.
        showProgressWithNoMsg();
        CommonServiceManager.getInstance().requestBiologyVerification("business/verificationbiometrics/getBiologyKnow",
                this.realName, this.idCardNo, "Register",
                Base64.encodeToString(spree, 0),
                new ServiceResultCallback() {
                    @Override
                    public void onEvent(HttpConnectEvent httpConnectEvent) {
                        hideProgressDialog();
                        handleFaceResult("04",
                                "", "信息获取失败，请重新认证。");
                        LogUtil.print(getString(R.string.socket_error));
                    }

                    @Override
                    public void onSuccess(ResultServices resultServices) {
                        hideProgressDialog();
                        if (resultServices.isRetCodeSuccess()) {
                            String result = resultServices.retData;
                            try {
                                JSONObject obj = new JSONObject(result);
                                // getString throws when any of the three fields is missing, which
                                // routes to the "04" message in the catch.
                                String idCardResult = obj.getString("idCardResult");
                                String photoResult = obj.getString("photoResult");
                                String resultMeg = obj.getString("resultMeg");
                                handleFaceResult(idCardResult,
                                        photoResult, resultMeg);
                            } catch (JSONException e1) {
                                handleFaceResult("04",
                                        "", "信息获取失败，请重新认证。");
                            }
                        } else {
                            handleFaceResult("04",
                                    "", "信息获取失败，请重新认证。");
                            LogUtil.print(resultServices.retMsg);
                        }
                    }
                });
    }

    /**
     * Maps the upload codes to showFaceAuthResult: only idCardResult "00" with photoResult "00"
     * succeeds; e.g. "00" with "01" gives "01" and "open", so confirming retries the face check,
     * while "01" and "02" close without retry.
     */
    private void handleFaceResult(String idCardResult, String photoResult, String faceMsg) {
        if ("00".equals(idCardResult)) {
            if ("00".equals(photoResult)) { // 人脸比对通过
                this.showFaceAuthResult("00", faceMsg, "close");
            } else { // 人脸比对不通过
                this.showFaceAuthResult("01", faceMsg, "open");
            }
        } else if ("01".equals(idCardResult)) {
            this.showFaceAuthResult("01", faceMsg, "close");
        } else if ("02".equals(idCardResult)) {
            this.showFaceAuthResult("01", faceMsg, "close");
        } else if ("03".equals(idCardResult)) { // 活体检测失败
            this.showFaceAuthResult("01", faceMsg, "open");
            // Only the liveness failure "03" is reported to the server.
            reportFaceDetectionFailure(); // 上传失败结果
        } else if ("04".equals(idCardResult)) { // 信息获取失败
            this.showFaceAuthResult("01", faceMsg, "open");
        } else { // 其他状态，提示信息获取失败
            // Any unknown code gets a fixed message in place of the server's, with no retry.
            this.showFaceAuthResult("01", "信息获取失败，请重新认证。", "close");
        }
    }

    /**
     * 上传失败结果
     */
    private void reportFaceDetectionFailure() {
        // The report is sent without waiting: both callbacks are empty, so its outcome never
        // reaches the user.
        BusinessRequest bRequest = BusinessRequest.obtainRequest(context,
                "v1.0/business/biopsy/faceDetection",
                HttpRequest.RequestMethod.POST, false);
        HttpRequestParams params = bRequest.getRequestParams();
        // 01 表示失败
        params.put("result", "01");
        params.put("message", "SDK获取人像失败");
        // type tells the server which flow the capture belonged to, as set in
        // onCreditCardAuthClick.
        params.put("type", faceSubmitTag);

        bRequest.setResultCallback(new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices resultServices) {
            }

            @Override
            public void onEvent(HttpConnectEvent httpConnectEvent) {
            }
        });
        bRequest.execute();
    }

    /**
     * 对刷脸结果进行提示
     */
    public void showFaceAuthResult(String result, String faceMsg, final String need_open) {
        // Only "00" counts as success; every other result stores a failed status and shows the
        // dialog.
        boolean isResultSuccessful = TextUtils.equals(result, "00");
        if (isResultSuccessful) {
            ToastUtil.showToast(context,"恭喜您、认证成功");
            // The base class stores the outcome.
            saveFaceStatus(true);
        } else {
            saveFaceStatus(false);
            DialogCreator.createTitledTwoButtonDialog(context, "提示", "取消",
                    "确定", faceMsg, new DialogInterface.OnClickListener() {

                        // 取消
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {

                        // 确定
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Only "open" restarts the face check on confirm; "close" just
                            // dismisses.
                            if ("open".equals(need_open)) {
                                // 人脸识别检测
                                checkFaceCameraPermission(idCardNo, realName);
                            }
                        }
                    }).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key opens MainActivity before finishing and consumes the event; other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
