/*
 * Runs a checkout screen that pays an order, passed in as JSON in the "data" intent extra, through
 * a wallet or SMS payment, optionally with a red package credit applied. onCreate parses that JSON
 * into payResponse, fills the views, wires the click handlers and copies order fields into a
 * TreasureTransInfo, then registers the virtual terminal. Only after that registration succeeds
 * does it query the user type; a registration failure shows a retry dialog. A password returned to
 * onActivityResult starts either the wallet path (comprehensive info query, then trade) or the SMS
 * check screen. Apart from a trade retCode of "55", each payment outcome, network failures
 * included, is written into transInfo and shown by ConfirmResultActivity.
 */
package com.fenvetix.dorledex.activity.treasure;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetix.library.encryption.Mac;
import com.fenvetix.library.util.LogUtil;
import com.fenvetix.platform.common.ApplicationEx;
import com.fenvetix.platform.common.Utils;
import com.fenvetix.platform.consts.ConstKey;
import com.fenvetix.platform.http.BusinessRequest;
import com.fenvetix.platform.request.RequestFactory;
import com.fenvetix.platform.response.HttpConnectEvent;
import com.fenvetix.platform.response.ResultServices;
import com.fenvetix.platform.response.ServiceResultCallback;
import com.fenvetix.platform.swiper.TerminalKey;
import com.fenvetix.platform.swiper.devicemanager.controller.TransactionType;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.activity.collection.CollectionPaymentActivity;
import com.fenvetix.dorledex.activity.collection.CollectionTransInfo;
import com.fenvetix.dorledex.activity.payment.ConfirmResultActivity;
import com.fenvetix.dorledex.activity.payment.base.TransResult;
import com.fenvetix.dorledex.activity.wallet.WalletRechargeActivity;
import com.fenvetix.dorledex.activity.wallet.bean.RedPackageInfo;
import com.fenvetix.dorledex.activity.wallet.bean.WalletPaymentTypes;
import com.fenvetix.dorledex.activity.wallet.request.GetComPrensiveInfoRequest;
import com.fenvetix.dorledex.activity.wallet.request.MyBankCardRequest;
import com.fenvetix.dorledex.activity.wallet.request.PayTypeParams;
import com.fenvetix.dorledex.activity.wallet.request.WalletServiceManager;
import com.fenvetix.dorledex.activity.wallet.request.WalletTradeRequest;
import com.fenvetix.dorledex.activity.webbusiness.WebMallContainerActivity;
import com.fenvetix.dorledex.component.DialogCreator;
import com.fenvetix.dorledex.datadefine.PayType;
import com.fenvetix.ui.component.NavigationBar;
import com.fenvetix.ui.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SYZJActivity extends AppBaseActivity {
    /**
     * Read by initData; while it is 0, initData also refreshes the red package row.
     */
    private int paymentIndex; //默认选中的支付方式

    /**
     * Order parsed from the "data" extra in onCreate; amount, bill id, subject and the other order
     * fields used by every later step are read from it.
     */
    private PartnerPayResponse payResponse;
    /**
     * Raw order JSON kept so it can be passed to TreasureSMSCheckActivity as it arrived.
     */
    private String payDataJson = null;
    /**
     * Filled from the "Password" extra of the 9025 result and passed on to the wallet query or the
     * SMS check.
     */
    private String password; //支付密码

    private List<PayType> payTypes = new ArrayList<PayType>(); //支付方式列表
    private List<RedPackageInfo.GiftListEntity> redPackages = new ArrayList<RedPackageInfo.GiftListEntity>(); //可用红包列表
    /**
     * checkBalance reads the balance of the "W" entry from this map; initData clears it together
     * with payTypes and redPackages.
     */
    private HashMap<String, PartnerPayResponse.PaymentType> paymentTypeMap = new HashMap<String, PartnerPayResponse.PaymentType>();

    private TextView prodInfoText; //商品信息
    private TextView amountText; //交易金额
    private TextView buyTypeName; //支付方式名字
    private ImageView payTypeArrow; //支付方式右侧箭头
    private TextView redPackageText; //可用红包个数或选中的红包名字
    private ImageView redPackageArrow; //红包布局右侧箭头
    private TextView collectButton; //立即收款
    private TextView rechargeButton; //立即充值
    private View redPackageLayout; //红包布局
    private TextView hintText; //提示语句

    private RedPackageInfo.GiftListEntity selectedRedPackage; //已选择的红包
    /**
     * Its PaymentType code picks the branch in onActivityResult and becomes the wallet entry's
     * type in trade.
     */
    private PayType currentPayType;

    /**
     * Set when the recharge button is pressed and consumed by the next onResume.
     */
    private boolean needRefresh = false; //是否需要刷新
    private TreasureTransInfo transInfo;
    /**
     * Gift number from the comprehensive info reply; trade sends it as the pan when a red package
     * covers the whole amount.
     */
    private String giftNo; //用户红包号
    /**
     * Held in a field so the dialog's own button listeners can check and dismiss it.
     */
    private BaseDialog networkDialog;
    /**
     * Sent to WalletRechargeActivity as the "balance" extra.
     */
    private Double balance = 0d; // 当前用于充值余额
    /**
     * Recomputed by checkBalance each time a red package is chosen.
     */
    private boolean insufficientBalance = false; // 账户余额不足标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treasure_bu3);

        // initUI must run before initData and bindListeners because both use the views it looks
        // up, and all three read payResponse, so the parse comes first.
        String data = getIntent().getStringExtra("data");
        try {
            payResponse = PartnerPayResponse.parse(new JSONObject(data));
            payDataJson = data;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        initUI();
        initData();
        bindListeners();

        // Records this activity class on the WALLET_RECHARGE transaction type before the recharge
        // button can start a recharge.
        TransactionType.WALLET_RECHARGE.setMainClazz(this.getClass());
        // Copies the order into transInfo up front, so the result page has amount, bill id,
        // callback URL and order id even when a trade reply carries no data.
        transInfo = new TreasureTransInfo();
        transInfo.setTradeAmount(payResponse.getAmount());
        transInfo.setBillId(payResponse.getBillId());
        transInfo.setFenvetixOrderId(payResponse.getFenvetixOrderId());
        transInfo.setSubject(payResponse.getSubject());
        transInfo.setParams(payResponse.getParams());
        transInfo.setNotifyUrl(payResponse.getNotifyURL());
        transInfo.setCallbackInfo(payResponse.getCallbackUrl(),payResponse.getOrderId());

        // Registration is started last, so the views and transInfo exist before its callbacks run.
        signUpVirtualTerminal();
    }

    /**
     * Called from onCreate, from onResume after a recharge, and from the retry button. Success
     * chains into loadUserType and an error shows the retry dialog, so each retry repeats the
     * whole chain.
     */
    public void signUpVirtualTerminal() {
        TerminalKey.virtualTerminalSignUp(new TerminalKey.VirtualTerminalSignUpListener() {
            @Override
            public void onStart() {
                LogUtil.print("------>", "onStart");
            }

            @Override
            public void onError(String message) {
                LogUtil.print("------>", "onError");
                showDialog();
            }

            @Override
            public void onSuccess() {
                LogUtil.print("------>", "onSuccess");

                loadUserType();
            }
        });
    }

    //查询用户类型
    private void loadUserType() {
        // Sets the shared user's type from "userTypeInfo". Only the exact value
        // "EWALLET_USERTYPE_THIRD" gives 0; any other value, or a missing or empty field, gives 1.
        // A non-success retCode leaves the type unchanged and shows nothing, and a network event
        // shows a toast.
        showProgressWithNoMsg();

        BusinessRequest businessRequest = RequestFactory.createRequest(this, RequestFactory.Type.WALLET_GET_USER_TYPE);

        // Supplies the request parameters; its telecode is only logged.
        MyBankCardRequest paramRequest = new MyBankCardRequest(context);
        LogUtil.print("------>", paramRequest.getTelecode());

        businessRequest.setResponseHandler(new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices resultServices) {
                hideProgressDialog();
                if (resultServices.isRetCodeSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultServices.retData);
                        String userTypeInfo = jsonObject.optString("userTypeInfo");

                        if (!TextUtils.isEmpty(userTypeInfo)) {
                            if ("EWALLET_USERTYPE_THIRD".equals(userTypeInfo)) {
                                ApplicationEx.getInstance().getUser_2().setUserType(0);//三方用户
                            } else {
                                ApplicationEx.getInstance().getUser_2().setUserType(1);//自有用户
                            }
                        } else {
                            ApplicationEx.getInstance().getUser_2().setUserType(1);//自有用户
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onEvent(HttpConnectEvent httpConnectEvent) {
                hideProgressDialog();
                toastInternetError();
                LogUtil.print(httpConnectEvent.getDescribe());
            }
        });

        WalletServiceManager.getInstance().start(paramRequest, businessRequest);
    }

    private void showDialog() {
        // Each call builds a new dialog and stores it in networkDialog, so the listeners act on
        // the dialog that is current when they are clicked. Cancel finishes the activity, and
        // retry starts registration again before dismissing.
        networkDialog = DialogCreator.createConfirmDialog(this, "取消", "重试", "您的网络状况不佳，请稍后重试",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        if (networkDialog.isShowing()){
                            networkDialog.dismiss();
                        }
                        SYZJActivity.this.finish();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        signUpVirtualTerminal();
                        if (networkDialog.isShowing()){
                            networkDialog.dismiss();
                        }
                    }
                });
        // The check is made on the dialog just built, so in practice it is displayed on every
        // call.
        if (!networkDialog.isShowing()){
            networkDialog.display();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared right after both requests are started. Both requests are
        // asynchronous, so it does not wait for their results.
        if (needRefresh) {
            //请求虚拟终端签名并上送到服务器
            signUpVirtualTerminal();

            refreshPayTypes();
            needRefresh = false;
        }
    }


    @Override
    protected void initUI() {
        super.initUI();
        navigationBar.setTitle("收款");
        navigationBar.setOnNavBarClickListener(new NavigationBar.OnNavBarClickListener() {
            @Override
            public void onNavItemClick(NavigationBar.NavigationBarItem item) {
                // Only the back item is handled; any other item is ignored.
                switch (item) {
                    case back:
                        onBackPressed();
                        break;
                }
            }
        });

        prodInfoText = (TextView) findViewById(R.id.prodInfo);
        amountText = (TextView) findViewById(R.id.amountInfo);
        buyTypeName = (TextView) findViewById(R.id.tv_buy_type_name);
        payTypeArrow = (ImageView) findViewById(R.id.iv_btn_arrow1);
        redPackageText = (TextView) findViewById(R.id.tv_red_package);
        redPackageArrow = (ImageView) findViewById(R.id.iv_btn_arrow2);
        collectButton = (TextView) findViewById(R.id.id_common_guide_button);
        rechargeButton = (TextView) findViewById(R.id.tv_to_rechange);
        redPackageLayout = findViewById(R.id.layout_red_pkg);
        hintText = (TextView) findViewById(R.id.tvHint);
    }

    private void initData() {

        prodInfoText.setText(String.valueOf(payResponse.getSubject()));
        // Clears the lists and the map before any reload, so a second call from refreshPayTypes
        // does not add to old entries.
        payTypes.clear();
        paymentTypeMap.clear();
        redPackages.clear();
        amountText.setText(String.valueOf(payResponse.getAmount()));
        // When there is no payment type list, only the subject and amount are shown and the
        // selection and red package row are left as they are.
        if (payResponse.getPaymentTypeList() == null) return;
        onPayTypeSelected(paymentIndex);
        if (paymentIndex == 0) {
            updateRedPackageView();
        }
    }

    /**
     * With no red packages the row is disabled and unclickable and its arrow is hidden. Otherwise
     * both are enabled and shown, so the two click targets stay in step.
     */
    private void updateRedPackageView() {
        if (redPackages.size() == 0) {
            redPackageText.setEnabled(false);
            redPackageText.setClickable(false);
            redPackageText.setText("");
            redPackageText.setHint("可用红包个数0");
            redPackageArrow.setVisibility(View.GONE);
        } else {
            redPackageText.setEnabled(true);
            redPackageText.setClickable(true);
            redPackageText.setText("请选择");
            redPackageArrow.setVisibility(View.VISIBLE);
        }

    }

    private void showPaymentTypeDialog() {
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before which, an index into payTypes, is handled.
                dialog.dismiss();
                onPayTypeSelected(which);
            }
        };

        DialogCreator.showPayTypeDialog(context, positiveListener, payTypes);
    }

    /**
     * Requires a "W" entry whose balance string parses as a number. A negative balance marks the
     * balance short without counting any red package. Example: balance 50, red package 10, amount
     * 55 gives 60, and 55 > 60 is false, so insufficientBalance is false. Without the package, 55
     * > 50 sets it to true.
     */
    private void checkBalance() {
        Double pe = Double.valueOf(paymentTypeMap.get("W").getBalance());
        if (pe < 0) { // 钱包未开通
            insufficientBalance = true;
            return;
        }
        if (selectedRedPackage != null) {
            Double giftFee = Double.valueOf(selectedRedPackage.getGiftAmount());
            pe += giftFee;
        }
        Double tradeFee = Double.valueOf(payResponse.getAmount());
        if (tradeFee > pe) { // 余额不足
            insufficientBalance = true;
        } else { // 余额充足
            insufficientBalance = false;
        }

    }

    private void bindListeners() {
        // The name text and the arrow share each listener, so either target opens the same dialog.
        View.OnClickListener payTypesClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showPaymentTypeDialog();
            }
        };
        View.OnClickListener rpClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onRedPackageSelected(which);
                    }
                };
                DialogCreator.showRedPackageDialog(context, listener, redPackages);
            }
        };

        View.OnClickListener recharge = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Set before the request so the next onResume after leaving this screen
                // re-registers and reloads payment types.
                needRefresh = true;
                openRecharge();
            }
        };

        View.OnClickListener giveMoney = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, CollectionPaymentActivity.class);
                // This local CollectionTransInfo hides the transInfo field, and only the amount is
                // carried to the collection screen.
                CollectionTransInfo transInfo = new CollectionTransInfo();
                transInfo.setAmount(payResponse.getAmount());
                intent.putExtra("trans_info", transInfo);
                // Sets the shared default transaction type before the collection screen starts, so
                // that screen runs as DORLEDEX.
                ConstKey.defaultTransactionType = com.fenvetix.platform.bean.TransactionType.DORLEDEX;
                startActivity(intent);
            }
        };

        buyTypeName.setOnClickListener(payTypesClick);
        payTypeArrow.setOnClickListener(payTypesClick);
        redPackageText.setOnClickListener(rpClick);
        redPackageArrow.setOnClickListener(rpClick);
        rechargeButton.setOnClickListener(recharge);
        collectButton.setOnClickListener(giveMoney);
    }

    //红包
    private void onRedPackageSelected(int which) {
        // A negative index clears the selection. A null entry at a valid index also leaves
        // selectedRedPackage null but shows "不使用红包". Every path ends in checkBalance, so
        // insufficientBalance follows the current choice.
        if (which < 0) {
            selectedRedPackage = null;
            redPackageText.setText("请选择");
        } else {
            RedPackageInfo.GiftListEntity redPackage = redPackages.get(which);
            selectedRedPackage = redPackage;
            if (redPackage == null) {
                redPackageText.setText("不使用红包");
            } else {
                redPackageText.setText(redPackage.getGiftName());
            }
        }

        checkBalance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 9025 with RESULT_OK is handled. The type code then picks wallet or
        // SMS, and any other type code does nothing.
        if (requestCode == 9025 && resultCode == Activity.RESULT_OK) {
            password = data.getStringExtra("Password");
            if (TextUtils.equals("W", currentPayType.PaymentType)) {
                queryWalletInfo(password);
            } else if (TextUtils.equals("S", currentPayType.PaymentType)){ //短信支付
                TreasureSMSCheckActivity.start(context, currentPayType.payTypeCode,payDataJson, password);
            }
        }
    }

    /**
     * On the success path the progress dialog shown here stays up through trade and is hidden in
     * trade's callback. A parse failure only hides it and logs, with no result page. A non-success
     * code records FAILED with the server message, and a network event records TIMEOUT, before the
     * result page opens.
     */
    private void queryWalletInfo(final String password) {
        showProgressWithNoMsg();
        BusinessRequest businessRequest = RequestFactory.createRequest(context, RequestFactory.Type.COMPREHENSIVE_INFORMATION);
        GetComPrensiveInfoRequest request = new GetComPrensiveInfoRequest(context);
        businessRequest.setResponseHandler(new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices resultServices) {

                if (resultServices.isRetCodeSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultServices.retData);
                        String walletNo = jsonObject.optString("walletNo");
                        // Stored in a field rather than passed along, because trade reads it when
                        // the red package covers the whole amount.
                        giftNo = jsonObject.optString("giftNo");
                        payByWallet(walletNo, password);
                    } catch (Exception e) {
                        hideProgressDialog();
                        LogUtil.print("wallet json解析异常");
                        e.printStackTrace();
                    }
                } else {
                    hideProgressDialog();
                    toast(resultServices.retMsg);
                    transInfo.setMsg(resultServices.retMsg);
                    transInfo.setTransResult(TransResult.FAILED);
                    startConfirmResult();
                }
            }

            @Override
            public void onEvent(HttpConnectEvent event) {
                hideProgressDialog();
                toastInternetError();
                transInfo.setTransResult(TransResult.TIMEOUT);
                startConfirmResult();
            }
        });
        WalletServiceManager.getInstance().start(request, businessRequest);
    }

    private void startConfirmResult() {
        // Sends transInfo as it stands, so callers set the result and message first.
        Intent intent = new Intent(context, ConfirmResultActivity.class);
        intent.putExtra("trans_info", transInfo);
        startActivity(intent);
    }

    private void payByWallet(String walletNo, String password) {//钱包支付
        // Uses the red package selected at the moment the info reply arrives.
        trade("1CN", walletNo, password, selectedRedPackage);
    }

    /**
     * Splits the order amount between the wallet and a red package. Example: amount 100 with
     * package 30 gives payAmount 70, a wallet entry for 70 plus a "G" entry for 30, and walletNo
     * as pan. Package 120 is capped at 100, payAmount becomes 0, only the "G" entry for 100 is
     * sent, and the last type is "G" with giftNo as pan. A package worth 0 adds no "G" entry, and
     * the wallet pays 100.
     */
    private void trade(String busid, final String walletNo, final String password, RedPackageInfo.GiftListEntity redPackage) {


        BusinessRequest businessRequest = RequestFactory.createRequest(context, RequestFactory.Type.WALLET_TRADE);
        businessRequest.setResponseHandler(new ServiceResultCallback() {
            @Override
            public void onSuccess(final ResultServices resultServices) {
                // This code only shows the message and stays on this screen; transInfo is not
                // changed and no result page opens.
                if ("55".equals(resultServices.retCode)) {
                    hideProgressDialog();
                    toast(resultServices.retMsg);
                    return;
                }
                try {
                    // A non-success code still parses retData and opens the result page as FAILED.
                    // A JSONException here still opens the result page with the result already set.
                    hideProgressDialog();
                    if (resultServices.isRetCodeSuccess()) {
                        transInfo.setTransResult(TransResult.SUCCESS);
                    } else {
                        transInfo.setMsg(resultServices.retMsg);
                        transInfo.setTransResult(TransResult.FAILED);
                    }
                    final JSONObject jsonRet = new JSONObject(resultServices.retData);

                    String callBackURL =  jsonRet.optString("callBackURL", "");
                    String orderId = jsonRet.optString("orderid", "");
                    String jnlId = jsonRet.optString("jnlId", "");
                    transInfo.setJnlId(jnlId);
                    transInfo.setCallbackInfo(callBackURL,orderId);

                    startConfirmResult();
                } catch (JSONException e) {
                    e.printStackTrace();
                    startConfirmResult();
                }
            }

            @Override
            public void onEvent(HttpConnectEvent event) {
                hideProgressDialog();
                toastInternetError();
                transInfo.setTransResult(TransResult.TIMEOUT);
                startConfirmResult();
            }
        });
        List<WalletPaymentTypes> payTypes = new ArrayList<WalletPaymentTypes>();
        WalletPaymentTypes randomKey = new WalletPaymentTypes();
        randomKey.setPaymentType(currentPayType.PaymentType);
        // Each wallet entry carries a fresh value from Mac.getRnd() alongside its type and amount.
        randomKey.setRandom(Mac.getRnd());
        Double total = Double.valueOf(payResponse.getAmount());
        double payAmount = total;

        JSONObject giftIds = null;
        // A JSONException while building the gift entry is only printed. Whatever fields were set
        // stay, and payAmount keeps the value reached so far.
        if (redPackage != null) {
            Double giftFee = 0D;
            giftIds = new JSONObject();
            try {
                giftIds.put("paymentType", "G");
                giftIds.put("giftIds", redPackage.getJsonObject());
                giftFee = Double.valueOf(redPackage.getGiftAmount());
                if (total - giftFee <= 0) {
                    // 红包金额不少于交易金额时只抵扣交易金额
                    giftFee = total;
                    payAmount = 0;
                } else {
                    payAmount = total - giftFee;
                }
                //红包金额通过paymentAmount节点传入
                if (giftFee != 0) {
                    giftIds.put("paymentAmount", giftFee);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        WalletTradeRequest walletTradeRequest = new WalletTradeRequest(context);
        // payAmount is exactly 0 only when the cap branch ran or the order amount itself is 0. In
        // that case no wallet entry is added, so with no package the array is empty.
        if (payAmount != 0) {
            walletTradeRequest.setLastPaymentType(currentPayType.PaymentType);
            randomKey.setPaymentAmount(payAmount);
            payTypes.add(randomKey);
            walletTradeRequest.setPan(walletNo);
        } else {//红包足额支付
            walletTradeRequest.setLastPaymentType("G");
            walletTradeRequest.setPan(giftNo);
        }
        JSONArray object = WalletPaymentTypes.toJsonArray(payTypes);
        // The gift entry is added only when it carries paymentAmount, so a zero-value package
        // sends no "G" part.
        if (giftIds != null && giftIds.has("paymentAmount")) {
            object.put(giftIds);
        }
        walletTradeRequest.setBusid(busid);
        walletTradeRequest.setBillId(payResponse.getBillId());

        // The full order amount is sent here; the wallet and gift split travels only in
        // paymentTypes.
        walletTradeRequest.setAmount(payResponse.getAmount());
        walletTradeRequest.setPaymentTypes(object.toString());

        walletTradeRequest.setTerminalId(ApplicationEx.getInstance().getUser_2().getTerminalId());
        walletTradeRequest.setOrderToPayFlag("1");
        walletTradeRequest.setFenvetixOrderId(payResponse.getFenvetixOrderId());
        walletTradeRequest.setParams(payResponse.getParams());
        walletTradeRequest.setNotifyURL(payResponse.getNotifyURL());
        // The password field is left unset when the password is null or empty.
        if(!TextUtils.isEmpty(password)){
            walletTradeRequest.setTrsPassword(password);
        }
        // The fee is always the formatted form of "0".
        walletTradeRequest.setFee(Utils.formatAmount("0"));
        WalletServiceManager.getInstance().start(walletTradeRequest, businessRequest);
    }

    private void onPayTypeSelected(int which) {

    }

    /**
     * Reloads the payment types for this bill. On success it updates payResponse and reruns
     * initData, which clears and rebuilds the lists. A non-success code shows retMsg, and a
     * network event shows the network toast.
     */
    private void refreshPayTypes() {
        BusinessRequest businessRequest = RequestFactory.createRequest(context, RequestFactory.Type.EWALLET_PAYTYPE);
        businessRequest.setResponseHandler(new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices resultServices) {
                hideProgressDialog();
                if (resultServices.isRetCodeSuccess()) {
                    try {
                        JSONObject jsonRet = new JSONObject(resultServices.retData);
                        payResponse.updatePaymentTypes(jsonRet);
                        initData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    toast(resultServices.retMsg);
                }
            }

            @Override
            public void onEvent(HttpConnectEvent event) {
                hideProgressDialog();
                toastInternetError();
            }
        });


        PayTypeParams payTypeParams = new PayTypeParams(context);
        payTypeParams.setBillId(payResponse.getBillId());//账单号
        // The progress dialog is shown only once the handler is set and just before the request
        // starts; each callback hides it.
        showProgressWithNoMsg();
        WalletServiceManager.getInstance().start(payTypeParams, businessRequest);
    }


    /**
     * Queries the recharge limit before opening WalletRechargeActivity with the "appMsg" text and
     * the current balance field. A failed code shows a toast, and a JSON error only prints, so in
     * both cases the recharge screen does not open.
     */
    private void openRecharge() {
        showProgressWithNoMsg();
        BusinessRequest businessRequest = RequestFactory.createRequest(this, RequestFactory.Type.WALLET_RECHARGE_LIMIT_QRY);
        businessRequest.setResponseHandler(new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices resultServices) {
                hideProgressDialog();
                if (resultServices.isRetCodeSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultServices.retData);
                        Intent intent = new Intent(SYZJActivity.this.context, WalletRechargeActivity.class);
                        intent.putExtra("limit_info", jsonObject.optString("appMsg"));
                        intent.putExtra("balance", balance);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    toast(resultServices.retMsg);
                }
            }

            @Override
            public void onEvent(HttpConnectEvent event) {
                hideProgressDialog();
                toastInternetError();
            }
        });

        WalletServiceManager.getInstance().start(this.context, businessRequest);
    }

    @Override
    public void onBackPressed() {
        // Copies transInfo's mall result into the static WebMallContainerActivity.mallResult
        // before the default back handling runs.
        WebMallContainerActivity.mallResult = transInfo.getMallResult();
        super.onBackPressed();
    }
}
