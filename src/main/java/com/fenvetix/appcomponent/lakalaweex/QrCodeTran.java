/*
 * Runs a scan-to-pay flow and order-status queries against a payment backend. It keeps merchant
 * ids, the scanned code, the request map and the loading dialog as shared state on one singleton.
 * A payment starts in startPhoneScanPay: after camera permission and a token check, a scanned
 * numeric code triggers a merchant lookup. qrCodeAccessToken then fetches a key and cipher choice,
 * b2c sends the code (encrypted or not), and dealResponse either reports the result or polls the
 * query endpoint on a delay schedule. When no access token is stored, startPhoneScanPay and the
 * three-argument query call oauthSdkAgain, which authenticates and then re-enters them.
 */
package com.fenvetix.appcomponent.lakalaweex;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.fenvetix.appcomponent.lakalaweex.http.NativeNetRequest;
import com.fenvetix.appcomponent.lakalaweex.model.bean.PayResponse;
import com.fenvetix.appcomponent.lakalaweex.util.AESUtil;
import com.fenvetix.appcomponent.lakalaweex.util.DesUtil;
import com.fenvetix.appcomponent.lakalaweex.util.LoadingDialog;
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils;
import com.fenvetix.appcomponent.qrcodemodule.ScanConfig;
import com.fenvetix.appcomponent.qrcodemodule.ScanQRCodeActivity;

import app.common.presenter.StringUtil2;
import app.permission.PermissionHelper;
import app.scan.ScanLauncher;
import app.http.call.RequestExecutor;
import app.http.callback.ModelCallback;
import app.http.model.HttpResponse;
import app.http.request.JsonRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request builder reads the token from SPUtils at send time and adds the business header, so
 * a change made by clear() or a new login applies to the next request.
 */
public class QrCodeTran {
    /**
     * Created lazily by getInstance. Callers share the fields below, so overlapping flows
     * overwrite each other's map, context and merchant ids.
     */
    private static QrCodeTran instance = null;
    /**
     * Replaced by each entry point. showDialog and the oauth retries use whichever context was
     * stored last.
     */
    private Context mContext;
    /**
     * Request parameters from the caller. The query and payment requests read tenantId, orderNo,
     * amount and optional keys from it, and polling writes lklOrderNo into it. Values read with a
     * (String) cast must be Strings or absent.
     */
    public Map<String, Object> map;
    /**
     * Only the most recently shown dialog is kept, because showDialog replaces this reference, so
     * hideDialog can dismiss only that one.
     */
    private LoadingDialog dialog;
    /**
     * Set by a successful merchant lookup and emptied by clear(). qrCodeAccessToken and the
     * four-argument query refuse to send while it is empty.
     */
    public String targetMerId;
    public String targetTermId;
    /**
     * The raw scanned code, kept between the scan callback and qrCodeAccessToken, where it is sent
     * as is or encrypted.
     */
    private String barCode;
    /**
     * Sent as the business header and to the merchant lookup. A non-empty business entry in
     * startPhoneScanPay's map replaces it, and the new value stays for later calls on the
     * singleton.
     */
    public String business = "SCANPAY";
    private ScanCollectionCallBack scanCollectionCallBack;
    /**
     * Resolved once in the constructor, so a later change to the stored netEnv is not picked up by
     * this instance.
     */
    private String apiTransUrl;
    private QrCodeTran() {
        // Reads the stored netEnv entry as an Environment object and resolves its apiTransUrl
        // through Environment.backend. Each endpoint path is appended to this base.
        apiTransUrl = FenvetixWeex.Environment.backend(SPUtils.getData("netEnv",FenvetixWeex.Environment.class).apiTransUrl);
    }

    /**
     * 暴露对外的唯一实例获取方法
     */
    public static synchronized QrCodeTran getInstance() {
        // Synchronized so that concurrent first calls cannot build two instances.
        if (instance == null)
            instance = new QrCodeTran();
        return instance;
    }

    public void setScanCollectionCallBack(ScanCollectionCallBack scanCollectionCallBack) {
        this.scanCollectionCallBack = scanCollectionCallBack;
    }

    //手机扫码支付
    public void startPhoneScanPay(Map<String, Object> map, Context context, ScanCollectionCallBack scanCollectionCallBack) {
        // Stored on the singleton because later steps such as qrCodeAccessToken, b2c and the oauth
        // retry read these fields rather than the parameters.
        this.scanCollectionCallBack = scanCollectionCallBack;
        this.map = map;
        this.mContext = context;
        // The cast needs a String value under business. An empty or absent entry keeps the current
        // value.
        if (map.containsKey("business")&&!TextUtils.isEmpty((String) map.get("business"))) {
            business = (String) map.get("business");
        }
        String[] permission;
        permission = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // The context must be an Activity, since it is cast here and again when launching the
        // scanner.
        PermissionHelper.getInstance().requestPermissionsWithTip((Activity)context, permission, new PermissionHelper.PermissionCallback() {
            @Override
            public void onSuccess() {
                // With no stored token, this starts authentication and returns false. On success,
                // oauthSdkAgain calls startPhoneScanPay again with the stored map, context and
                // callback, so the permission step repeats.
                if (!oauthSdkAgain(map, null)) {
                    return;
                }

                Activity currentActivity = (Activity)context;
                ScanConfig config = ScanLauncher.config;
                // Installed as a static field on ScanQRCodeActivity before the activity is
                // started. Each new scan replaces the previous callback.
                ScanQRCodeActivity.scanCallback = new ScanLauncher.ScanCallback() {
                    @Override
                    public void onResult(String data) {
                        barCode = data;
                        // Accepts only non-empty codes of digits with at most 24 characters. For
                        // example, "1234567890123456" passes, while "12AB" or a 25-digit code goes
                        // to onFail. The isEmpty check matters because isNumeric alone also
                        // accepts an empty string.
                        if (!TextUtils.isEmpty(barCode) && isNumeric(barCode) && barCode.length() < 25) {
                            // A lookup failure is only shown as a toast; the scan callback is not
                            // told.
                            NativeNetRequest.merQuery(business, "", new NativeNetRequest.MerQueryCallBack() {
                                @Override
                                public void onFail(String msg) {
                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onSuccess(String _targetMerId, String _targetTermId, String accountNo) {
                                    targetMerId = _targetMerId;
                                    targetTermId = _targetTermId;
                                    // A null callback selects the internal path in
                                    // qrCodeAccessToken: it shows the loading dialog, encrypts the
                                    // code if required and goes on to b2c.
                                    qrCodeAccessToken("00000000", "3000", null);

                                }
                            });
                        }else {
                            scanCollectionCallBack.onFail("无法识别此二维码",null);
                        }
                    }
                };
                // Writes back the same config object read above, so the field is left as it was.
                ScanLauncher.config = config;
                currentActivity.startActivity(new Intent(currentActivity,ScanQRCodeActivity.class));
            }

            @Override
            public void onFailed() {
                Toast.makeText(context, "请打开相机相关权限：", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 主扫单独订单查询
     */
    public void startQuery(Context mContext, String _targetMerId, String _targetTermId, String mfbpOrderNo, OnlyQueryCallBack onlyQueryCallBack) {
        this.mContext = mContext;

        // Same endpoint as the four-argument query, but this variant sends only the two ids and
        // mfbpOrderNo and reports a yes/no result.
        String url = StringUtil2.appendTwoStrings(new StringBuilder(), apiTransUrl,"mfbp/app/payment2/qrPlus/query");
        Map<String, String> headers = StringUtil2.createSingleMap("Content-Type", "application/json");
        headers.put("authorization", SPUtils.getString("accessToken"));
        headers.put("business", business);

        Map<String, Object> jsonParams = new HashMap<>();

        String appId = SPUtils.getString("appId");
        String UUID = java.util.UUID.randomUUID().toString().replace("-", "");
        jsonParams.put("appId", appId);
        jsonParams.put("sid", UUID);
        // Unlike the other requests, the tenant comes from the stored systemCode value, not from
        // the map.
        jsonParams.put("tenantId", SPUtils.getString("systemCode"));


        Map<String, Object> body = new HashMap<>();

        body.put("targetMerId", _targetMerId);
        body.put("targetTermId", _targetTermId);
        body.put("mfbpOrderNo", mfbpOrderNo);
        jsonParams.put("body", new JSONObject(body));
        // Shown on every call and hidden on every completion path below.
        showDialog();

        String request = new JSONObject(jsonParams).toString();
        JsonRequest jsonRequest = new JsonRequest(url, headers, null, null, request);

        new RequestExecutor(jsonRequest).execute(new ModelCallback() {
            @Override
            public void onSuccess(HttpResponse response) {

                try {
                    JSONObject responseJson = new JSONObject(response.body);
                    String retCode = responseJson.getString("retCode");


                    // Any retCode other than 000000 counts as failure. The callback gets the
                    // server's retMsg, or the fallback text when retMsg is absent or empty. A
                    // missing retCode throws and lands in the catch.
                    if (!TextUtils.isEmpty(retCode) && retCode.equals("000000")) {
                        onlyQueryCallBack.onIsSuccess(true, "");
                    }else {
                        String retMsg = responseJson.optString("retMsg");
                        onlyQueryCallBack.onIsSuccess(false, TextUtils.isEmpty(retMsg)?"查询失败":retMsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    onlyQueryCallBack.onIsSuccess(false, "查询失败");
                }

                hideDialog();
            }

            @Override
            public void onFail(int code, String errorMsg, Throwable e) {
                hideDialog();
                onlyQueryCallBack.onIsSuccess(false, "网络请求失败");
            }

            @Override
            public void progress(float progress, long totalBytes) {

            }
        });
    }

    public void query(Context context, Map<String, Object> map, QueryCallBack queryCallBack) {
        this.mContext = context;
        // Passing the callback makes a post-authentication retry come back to this method rather
        // than to startPhoneScanPay.
        if (!oauthSdkAgain(map, queryCallBack)) {
            return;
        }
        NativeNetRequest.merQuery(business, "", new NativeNetRequest.MerQueryCallBack() {
            @Override
            public void onFail(String msg) {
                // Wipes the stored token and ids, so the next call authenticates and looks up the
                // merchant again.
                clear();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String _targetMerId, String _targetTermId, String accountNo) {
                targetMerId = _targetMerId;
                targetTermId = _targetTermId;
                // isShow is true here, so this direct query shows and hides its own dialog.
                // Polling passes false instead.
                query(context, map, queryCallBack, true);
            }
        });
    }

    public void query(Context mContext, Map<String, Object> map, QueryCallBack queryCallBack, boolean isShow) {
        this.mContext = mContext;
        this.map = map;


        String url = StringUtil2.appendTwoStrings(new StringBuilder(), apiTransUrl , "mfbp/app/payment2/qrPlus/query");
        Map<String, String> headers = StringUtil2.createSingleMap("Content-Type", "application/json");
        headers.put("authorization", SPUtils.getString("accessToken"));
        headers.put("business", business);
        // The headers are built, but nothing is sent when no merchant is known. clear() then also
        // drops the token, forcing re-authentication next time.
        if (TextUtils.isEmpty(targetMerId)) {
            queryCallBack.onFail("未查到商户信息");
            clear();
            return;
        }
        Map<String, Object> jsonParams = new HashMap<>();

        String appId = SPUtils.getString("appId");
        String UUID = java.util.UUID.randomUUID().toString().replace("-", "");
        jsonParams.put("appId", appId);
        jsonParams.put("sid", UUID);
        // Taken from the caller's map rather than from stored settings.
        jsonParams.put("tenantId", map.get("tenantId"));


        Map<String, Object> body = new HashMap<>();

        // Each lookup key falls back to an empty string when absent or empty, so the server
        // receives all five fields. A non-String value would fail the cast.
        body.put("orderNo", TextUtils.isEmpty((String) map.get("orderNo")) ? "" : map.get("orderNo"));
        body.put("lklOrderNo", TextUtils.isEmpty((String) map.get("lklOrderNo")) ? "" : map.get("lklOrderNo"));
        body.put("mfbpOrderNo", TextUtils.isEmpty((String) map.get("mfbpOrderNo")) ? "" : map.get("mfbpOrderNo"));
        body.put("tradeNo", TextUtils.isEmpty((String) map.get("tradeNo")) ? "" : map.get("tradeNo"));
        // Same defaulting as the lines above, written with the condition inverted.
        body.put("amount", !TextUtils.isEmpty((String) map.get("amount")) ? map.get("amount") : "");
        body.put("targetMerId", targetMerId);
        body.put("targetTermId", targetTermId);
        jsonParams.put("body", new JSONObject(body));
        // Polling passes false, so the dialog opened for the payment stays up between attempts.
        if (isShow) {
            showDialog();
        }
        String request = new JSONObject(jsonParams).toString();
        JsonRequest jsonRequest = new JsonRequest(url, headers, null, null, request);

        new RequestExecutor(jsonRequest).execute(new ModelCallback() {
            @Override
            public void onSuccess(HttpResponse response) {

                try {
                    JSONObject responseJson = new JSONObject(response.body);
                    String retCode = responseJson.getString("retCode");


                    if (!TextUtils.isEmpty(retCode) && retCode.equals("000000")) {
                        // The whole body, not just retData, is mapped onto PayResponse for the
                        // callback.
                        PayResponse payResponse = new Gson().fromJson(response.body, PayResponse.class);
                        queryCallBack.onSuccess(payResponse);
                    }else {
                        // 200000 resets the stored token and merchant ids before the failure is
                        // reported.
                        if (!TextUtils.isEmpty(retCode) && retCode.equals("200000")) {
                            clear();
                        }
                        // getString throws when retMsg is missing, which sends control to the
                        // catch and reports the generic query-failed message.
                        String retMsg = responseJson.getString("retMsg");
                        queryCallBack.onFail(retMsg);
                    }

                } catch (JSONException e) {
                    // hideDialog checks isShowing, so the second call after the catch has no
                    // further effect.
                    if (isShow) {
                        hideDialog();
                    }
                    e.printStackTrace();
                    queryCallBack.onFail("查询失败");
                }
                if(isShow) {
                    hideDialog();
                }
            }

            @Override
            public void onFail(int code, String errorMsg, Throwable e) {
                if(isShow) {
                    hideDialog();
                }
                queryCallBack.onFail(e.getMessage());

            }

            @Override
            public void progress(float progress, long totalBytes) {

            }
        });

    }

    private void showDialog() {
        // Builds a fresh dialog on the last stored context each time. A dialog still open from an
        // earlier call is no longer referenced.
        dialog = new LoadingDialog(mContext);
        dialog.show();
    }

    private void hideDialog() {
        // Null and already-dismissed dialogs are skipped, so calling this more than once is
        // allowed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    //oauthSdk
    private boolean oauthSdkAgain(Map<String, Object> map, QueryCallBack queryCallBack) {
        String appId = SPUtils.getString("appId");
        String appKey = SPUtils.getString("appKey");
        String userToken = SPUtils.getString("thirdPartUserId");
        String accessToken = SPUtils.getString("accessToken");
        // Only an empty token triggers authentication. An existing token is used as is, with no
        // validity check here.
        if (TextUtils.isEmpty(accessToken)) {
            NativeNetRequest.oauthSdk(appId, appKey, userToken, new NativeNetRequest.OauthSdkCallBack() {
                @Override
                public void onSuccess() {
                    // The retry goes through the same entry point, which runs this check again
                    // before doing any work.
                    if (queryCallBack != null) {
                        query(mContext, map, queryCallBack);
                    } else {
                        startPhoneScanPay(map, mContext, scanCollectionCallBack);
                    }
                }

                @Override
                public void onFail(String msg) {
                    // On authentication failure only a toast is shown. Neither callback is called,
                    // so the caller gets no result.
                    Toast.makeText(mContext, "此功能暂不可用" + msg, Toast.LENGTH_SHORT).show();
                }
            });
            // false tells the caller to stop, because the work continues asynchronously from
            // onSuccess above.
            return false;
        } else {
            return true;
        }
    }

    //正扫，得到原始二维码调用此接口
    public void qrCodeAccessToken(String termId, String chntyp, GetQrCodeAccessTokenCallBack getQrCodeAccessTokenCallBack) {
        // Failures here go to scanCollectionCallBack even when a token callback is passed, so that
        // field must be set before any call.
        if (TextUtils.isEmpty(targetMerId)) {
            scanCollectionCallBack.onFail("未查到商户信息", null);
            clear();
            return;
        }


        String url = StringUtil2.appendTwoStrings(new StringBuilder(), apiTransUrl,"mfbp/app/payment2/qrPlus/accessToken");
        Map<String, String> headers = StringUtil2.createSingleMap("Content-Type", "application/json");
        headers.put("authorization", SPUtils.getString("accessToken"));
        headers.put("business", business);


        Map<String, Object> jsonParams = new HashMap<>();

        String appId = SPUtils.getString("appId");
        String UUID = java.util.UUID.randomUUID().toString().replace("-", "");
        jsonParams.put("appId", appId);
        jsonParams.put("sid", UUID);
        // Reads the singleton map, so startPhoneScanPay or a query must have stored one first.
        jsonParams.put("tenantId", map.get("tenantId"));


        Map<String, Object> body = new HashMap<>();

        body.put("targetMerId", targetMerId);
        body.put("targetTermId", targetTermId);
        body.put("termId", termId);
        body.put("chntyp", chntyp);
        jsonParams.put("body", new JSONObject(body));
        // Only the internal scan path (null callback) shows the dialog. It stays open through b2c
        // and any polling, and whichever step ends the flow hides it.
        if (getQrCodeAccessTokenCallBack == null) {
            showDialog();
        }

        String request = new JSONObject(jsonParams).toString();
        JsonRequest jsonRequest = new JsonRequest(url, headers, null, null, request);

        new RequestExecutor(jsonRequest).execute(new ModelCallback() {
            @Override
            public void onSuccess(HttpResponse response) {
                try {
                    JSONObject responseJson = new JSONObject(response.body);
                    String retCode = responseJson.getString("retCode");
                    if (!TextUtils.isEmpty(retCode) && retCode.equals("000000")) {
                        // Both retCode for the call and busRetcode inside retData must be 000000.
                        // A missing field throws into the catch.
                        JSONObject retDataJson = responseJson.getJSONObject("retData");
                        String busRetCode = retDataJson.getString("busRetcode");
                        if (!TextUtils.isEmpty(busRetCode) && busRetCode.equals("000000")) {
                            String accessToken = retDataJson.getString("accessToken");
                            String cipherIndex = retDataJson.getString("cipherIndex");
                            String queryFrequency = retDataJson.getString("queryFrequency");
                            // With a callback, the token and poll schedule are handed back and no
                            // payment is started. cipherIndex is read but not used in that case.
                            if (getQrCodeAccessTokenCallBack != null) {
                                getQrCodeAccessTokenCallBack.onGetAccessToken(accessToken, queryFrequency);
                            } else {
                                // The accessToken returned here is the key for the chosen cipher.
                                // For example, cipherIndex "3" sends AESUtil.encryptAES(barCode,
                                // accessToken) to b2c and passes "3" along as cipherIndex.
                                if (!TextUtils.isEmpty(cipherIndex)) {
                                    // cipherIndex 决定二维码的加密方式：0 明文，1 DES，2 3DES，3 AES
                                    try {
                                        if (cipherIndex.equals("0")) {
                                            b2c(termId, chntyp, barCode, cipherIndex, queryFrequency);
                                        } else if (cipherIndex.equals("1")) {
                                            String desPassword = DesUtil.encryptDES(barCode, accessToken);
                                            b2c(termId, chntyp, desPassword, cipherIndex, queryFrequency);
                                        } else if (cipherIndex.equals("2")) {
                                            String password3Des = DesUtil.encryptWith3Des(barCode, accessToken);
                                            b2c(termId, chntyp, password3Des, cipherIndex, queryFrequency);
                                        } else if (cipherIndex.equals("3")) {
                                            String aesPassword = AESUtil.encryptAES(barCode, accessToken);
                                            b2c(termId, chntyp, aesPassword, cipherIndex, queryFrequency);
                                        } else {
                                            hideDialog();
                                            scanCollectionCallBack.onFail("交易异常", null);
                                        }
                                    } catch (RuntimeException e) {
                                        // An exception from an encryption helper ends the flow
                                        // with the generic trade-error message instead of escaping
                                        // the network callback.
                                        hideDialog();
                                        scanCollectionCallBack.onFail("交易异常", null);
                                    }
                                } else {
                                    hideDialog();
                                    scanCollectionCallBack.onFail("交易异常", null);
                                }
                            }
                        } else {
                            // A business-level failure reports the server's busRetmsg.
                            hideDialog();
                            String busRetmsg = retDataJson.getString("busRetmsg");
                            scanCollectionCallBack.onFail(busRetmsg, null);
                        }
                    } else {
                        // 200000 also resets the stored token and merchant ids here, so the next
                        // attempt re-authenticates and repeats the merchant lookup.
                        if (!TextUtils.isEmpty(retCode) && retCode.equals("200000")) {
                            clear();
                        }
                        hideDialog();
                        String retMsg = responseJson.getString("retMsg");
                        scanCollectionCallBack.onFail(retMsg, null);
                    }

                } catch (JSONException e) {
                    hideDialog();
                    e.printStackTrace();
                    scanCollectionCallBack.onFail("交易异常", null);
                }
            }

            @Override
            public void onFail(int code, String errorMsg, Throwable e) {
                hideDialog();
                scanCollectionCallBack.onFail(e.getMessage(), null);
            }

            @Override
            public void progress(float progress, long totalBytes) {

            }
        });
    }

    //获取原始二维码之后的调用此接口
    public void b2c(String termId, String chntyp, String barCode, String cipherIndex, String queryFrequency) {
        // The loading dialog from qrCodeAccessToken is still open during this request.
        // dealResponse or the onFail below closes it.
        String url = StringUtil2.appendTwoStrings(new StringBuilder(), apiTransUrl,"mfbp/app/payment2/qrPlus/pay");
        Map<String, String> headers = StringUtil2.createSingleMap("Content-Type", "application/json");
        headers.put("authorization", SPUtils.getString("accessToken"));
        headers.put("business", business);
        // The location header is copied only when the caller's map has that key, and its value
        // must be a String.
        if (map.containsKey("X-Device-Location")) {
            headers.put("X-Device-Location", (String) map.get("X-Device-Location"));
        }

        Map<String, Object> jsonParams = new HashMap<>();

        String appId = SPUtils.getString("appId");
        String UUID = java.util.UUID.randomUUID().toString().replace("-", "");
        jsonParams.put("appId", appId);
        jsonParams.put("sid", UUID);
        jsonParams.put("tenantId", map.get("tenantId"));


        Map<String, Object> body = new HashMap<>();

        body.put("orderNo", map.get("orderNo"));
        body.put("targetMerId", targetMerId);
        body.put("targetTermId", targetTermId);
        body.put("termId", termId);

        body.put("barCode", barCode);
        body.put("amount", map.get("amount"));
        body.put("chntyp", chntyp);
        body.put("cipherIndex", cipherIndex);
        // hbfqNum and discountAmount are sent only when the caller supplied them. orderNo and
        // amount are always put, even when absent from the map.
        if (map.containsKey("hbfqNum")) {
            body.put("hbfqNum", map.get("hbfqNum"));
        }
        if (map.containsKey("discountAmount")) {
            body.put("discountAmount", map.get("discountAmount"));
        }
        // The subject is a fixed string, not taken from the map.
        body.put("subject", "移动金融测试");

        jsonParams.put("body", new JSONObject(body));

        String request = new JSONObject(jsonParams).toString();
        JsonRequest jsonRequest = new JsonRequest(url, headers, null, null, request);

        new RequestExecutor(jsonRequest).execute(new ModelCallback() {
            @Override
            public void onSuccess(HttpResponse response) {
                dealResponse(response, queryFrequency);
            }

            @Override
            public void onFail(int code, String errorMsg, Throwable e) {
                hideDialog();
                scanCollectionCallBack.onFail(e.getMessage(), null);
            }

            @Override
            public void progress(float progress, long totalBytes) {

            }
        });
    }

    private void dealResponse(HttpResponse response, String queryFrequency) {
        // Gson returns null for an empty body, and that case ends with the generic trade-error
        // message.
        PayResponse payResponse = new Gson().fromJson(response.body, PayResponse.class);
        if (payResponse == null) {
            scanCollectionCallBack.onFail("交易异常", null);
            return;
        }
        // retCode 000000 with busRetcode 000000 and status PAID is success. busRetcode 100000
        // starts polling. Any other combination goes to onFail with the full response and a null
        // message.
        if (!TextUtils.isEmpty(payResponse.getRetCode()) && payResponse.getRetCode().equals("000000")) {
            if (!TextUtils.isEmpty(payResponse.getRetData().getBusRetcode()) && payResponse.getRetData().getBusRetcode().equals("000000") &&
                    !TextUtils.isEmpty(payResponse.getRetData().getStatus()) && payResponse.getRetData().getStatus().equals("PAID")) {
                hideDialog();
                scanCollectionCallBack.onSuccess(payResponse);
            } else if (!TextUtils.isEmpty(payResponse.getRetData().getBusRetcode()) && payResponse.getRetData().getBusRetcode().equals("100000")) {
                String lklOrderNo = payResponse.getRetData().getLklOrderNo();
                if (!TextUtils.isEmpty(lklOrderNo)) {
                    if (!TextUtils.isEmpty(queryFrequency)) {
                        // queryFrequency is a comma-separated list of delays in milliseconds. For
                        // example, "2000,3000,5000" gives three checks, waiting 2, 3 and 5 seconds
                        // before each. The length check catches input such as ",,", which
                        // String.split turns into an empty array.
                        String[] split = queryFrequency.split(",");
                        if (split.length > 0) {
                            query(lklOrderNo, split, 0);
                        } else {
                            hideDialog();
                            scanCollectionCallBack.onFail("交易异常", null);
                        }

                    } else {
                        hideDialog();
                        scanCollectionCallBack.onFail("交易异常", null);
                    }

                } else {
                    hideDialog();
                    scanCollectionCallBack.onFail("无订单信息", null);
                }
            } else {
                hideDialog();
                scanCollectionCallBack.onFail(null, payResponse);
            }
        } else {
            // A 200000 retCode clears the stored token and ids before the response is reported as
            // a failure.
            if (!TextUtils.isEmpty(payResponse.getRetCode()) && payResponse.getRetCode().equals("200000")) {
                clear();
            }
            hideDialog();
            scanCollectionCallBack.onFail(null, payResponse);
        }
    }

    //按 split 中的延时依次轮询订单状态，直到不再处理中或次数用完
    public void query(String lklOrderNo, String[] split, int interval) {
        // Stored in the shared map so that the four-argument query sends it as lklOrderNo in its
        // body.
        map.put("lklOrderNo", lklOrderNo);
        // new Handler() attaches to the calling thread's Looper, so this must run on a thread that
        // has one. split[interval] must parse as a long number of milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                query(mContext, map, new QueryCallBack() {
                    @Override
                    public void onFail(String msg) {
                        hideDialog();
                        scanCollectionCallBack.onFail(msg, null);
                    }

                    @Override
                    public void onSuccess(PayResponse payResponse) {
                        // Polling stops on any busRetcode other than 100000. 000000 is success
                        // (with no PAID check, unlike dealResponse), and anything else is a
                        // failure carrying the response.
                        if (!"100000".equals(payResponse.getRetData().getBusRetcode())) {
                            if ("000000".equals(payResponse.getRetData().getBusRetcode())) {
                                hideDialog();
                                scanCollectionCallBack.onSuccess(payResponse);
                            } else {
                                hideDialog();
                                scanCollectionCallBack.onFail(null, payResponse);
                            }
                        } else {
                            // Each attempt uses the next delay. With three entries, indexes 0, 1
                            // and 2 are tried, and a 100000 at index 2 ends as a failure with the
                            // last response.
                            if (interval == split.length - 1) {
                                hideDialog();
                                scanCollectionCallBack.onFail(null, payResponse);
                            } else {
                                query(lklOrderNo, split, interval + 1);
                            }
                        }
                    }
                }, false);
            }
        }, Long.parseLong(split[interval]));

    }

    //主扫收款支付接口的回调
    public interface ScanCollectionCallBack {
        /**
         * Receives the full response when payment succeeds, either straight from the pay call or
         * from polling.
         */
        void onSuccess(PayResponse response);

        /**
         * The calls shown pass either a message with a null response, or a null message with the
         * server response.
         */
        void onFail(String msg, @Nullable PayResponse payResponse);
    }

    //主扫查询回调
    public interface QueryCallBack {
        void onFail(String msg);

        void onSuccess(PayResponse payResponse);
    }

    public interface GetQrCodeAccessTokenCallBack {
        /**
         * Receives the token and poll schedule when qrCodeAccessToken is called with a callback.
         * Starting the payment is then up to the caller.
         */
        void onGetAccessToken(String _accessToken, String queryFrequency);
    }

    public interface OnlyQueryCallBack {
        /**
         * errorMsg is empty on success and holds a reason otherwise.
         */
        void onIsSuccess(boolean isSuccess, String errorMsg);
    }

    public void clear() {
        // Empties the stored token so oauthSdkAgain authenticates on the next entry. Empties the
        // ids so requests that need a merchant stop until a new lookup.
        SPUtils.putString("accessToken", "");
        targetMerId = "";
        targetTermId = "";
    }

    private boolean isNumeric(String str) {
        // The pattern allows zero digits, so an empty string counts as numeric. The scan check
        // excludes empty codes itself.
        return StringUtil2.matchesRegex("[0-9]*", str);
    }

}
