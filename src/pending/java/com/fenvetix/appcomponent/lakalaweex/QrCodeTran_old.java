/*
 * Runs a scan-to-collect payment. startPhoneScanPay checks camera and storage permissions, makes
 * sure an access token is stored, and opens the scanner. A numeric code shorter than 25 characters
 * then triggers a merchant lookup, a QR access-token request, encryption of the code by the
 * returned cipher index, and a b2c payment post. A pending result (busRetcode 100000) is polled
 * through query at the delays listed in the comma-separated queryFrequency until it is paid, it
 * fails, or the entries run out. One shared instance carries the merchant ids, request map,
 * context, loading dialog and result callback between these asynchronous steps, so map and
 * scanCollectionCallBack must be set before the token and payment calls run.
 */
package com.fenvetix.appcomponent.lakalaweex;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
import app.http.call.RequestExecutor;
import app.http.callback.ModelCallback;
import app.http.model.HttpResponse;
import app.http.request.JsonRequest;
import app.permission.PermissionHelper;
import app.scan.ScanLauncher;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created singleton. All flow state lives in its fields, so two payments started together
 * share and overwrite the same map, ids, dialog and callback.
 */
public class QrCodeTran_old {
    private static QrCodeTran_old instance;
    /**
     * Read once in the constructor from the stored "netEnv" environment, and used as the base of
     * every endpoint URL. A later change to the stored environment is not picked up by the
     * existing instance.
     */
    private String apiTransUrl;
    /**
     * Filled, together with targetTermId, by a successful merQuery. While it is empty,
     * qrCodeAccessToken and the four-argument query refuse to send and report that no merchant was
     * found.
     */
    public String targetMerId;
    public String targetTermId;
    /**
     * Sent as the "business" header on every request and passed to merQuery.
     */
    public String business = "SCANPAY";
    /**
     * Caller-supplied request data: tenantId, orderNo, amount and an optional X-Device-Location.
     * The polling query also writes lklOrderNo into this same map.
     */
    public Map<String, Object> map;
    private Context mContext;
    private LoadingDialog dialog;
    private ScanCollectionCallBack scanCollectionCallBack;
    /**
     * Raw scanner result, kept from the scan callback until the token response, where it is
     * encrypted or sent as is.
     */
    private String barCode;
    private QrCodeTran_old() {
        apiTransUrl = SPUtils.getData("netEnv", FenvetixWeex.Environment.class).apiTransUrl;
    }

    private void showDialog() {
        // Creates a new dialog on every call, so hideDialog can only dismiss the most recently
        // shown one.
        dialog = new LoadingDialog(mContext);
        dialog.show();
    }

    private void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized QrCodeTran_old getInstance() {

        if (instance == null) {
            instance = new QrCodeTran_old();
        }
        return instance;
    }

    /**
     * Emptying the stored token makes the next oauthSdkAgain fetch a new one. Emptying the ids
     * blocks token and query requests until merQuery runs again.
     */
    public void clear() {
        SPUtils.putString("accessToken", "");
        targetMerId = "";
        targetTermId = "";
    }

    //二维码接入鉴权
    public void qrCodeAccessToken(String merCode, String mchntDevcode, GetQrCodeAccessTokenCallBack getQrCodeAccessTokenCallBack) {
        // Failures are reported through scanCollectionCallBack even when a token callback is
        // passed, so that field must already be set.
        if (TextUtils.isEmpty(targetMerId)) {
            scanCollectionCallBack.onFail("未查到商户信息", null);
            clear();
            return;
        }

        final Map<String, String> headerMap = StringUtil2.createSingleMap("Content-Type", "application/json");
        String accessToken = SPUtils.getString("accessToken");
        headerMap.put("authorization", accessToken);
        headerMap.put("business", business);

        Map<String, Object> requestMap = new HashMap<>();
        String appId = SPUtils.getString("appId");
        // Each request gets a fresh session id: a random UUID with its hyphens removed, giving 32
        // hex characters.
        String sid = UUID.randomUUID().toString().replace("-", "");
        requestMap.put("appId", appId);
        requestMap.put("sid", sid);
        requestMap.put("tenantId", map.get("tenantId"));

        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("targetMerId", targetMerId);
        bodyMap.put("targetTermId", targetTermId);
        // The scan flow passes the fixed values "00000000" as termId and "3000" as chntyp.
        bodyMap.put("termId", merCode);
        bodyMap.put("chntyp", mchntDevcode);

        JSONObject jsonObject = new JSONObject(bodyMap);
        requestMap.put("body", jsonObject);
        // The dialog is shown only in the scan flow, where this call continues into b2c and the
        // final outcome hides it. A caller that only wants the token gets no dialog.
        if (getQrCodeAccessTokenCallBack == null) {
            showDialog();
        }
        String url = StringUtil2.appendTwoStrings(new StringBuilder(), apiTransUrl, "mfbp/app/payment2/qrcode/accessToken");
        JSONObject requestJsonObject = new JSONObject(requestMap);
        String jsonBody = requestJsonObject.toString();
        JsonRequest jsonRequest = new JsonRequest(url, headerMap, null, null, jsonBody);
        RequestExecutor requestExecutor = new RequestExecutor(jsonRequest);
        requestExecutor.execute(new ModelCallback() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                try {
                    // Success needs two levels: retCode 000000 for the call itself and busRetcode
                    // 000000 for the business result. getString throws JSONException when a key is
                    // missing, which the outer catch turns into a generic failure.
                    JSONObject jsonObject = new JSONObject(httpResponse.body);
                    String retCode = jsonObject.getString("retCode");
                    if (!TextUtils.isEmpty(retCode) && retCode.equals("000000")) {
                        JSONObject retDataJsonObject = jsonObject.getJSONObject("retData");
                        String busRetcode = retDataJsonObject.getString("busRetcode");
                        if (!TextUtils.isEmpty(busRetcode) && busRetcode.equals("000000")) {
                            String accessToken = retDataJsonObject.getString("accessToken");
                            String cipherIndex = retDataJsonObject.getString("cipherIndex");
                            String queryFrequency = retDataJsonObject.getString("queryFrequency");
                            // With a token callback, only the token and the poll schedule are
                            // handed back, and no payment is made.
                            if (getQrCodeAccessTokenCallBack != null) {
                                getQrCodeAccessTokenCallBack.onGetAccessToken(accessToken, queryFrequency);
                            } else {
                                if (!TextUtils.isEmpty(cipherIndex)) {
                                    try {
                                        // cipherIndex picks how the scanned code is protected
                                        // before b2c: 0 sends it plain, 1 uses DES, 2 uses 3DES
                                        // and 3 uses AES, each keyed with the accessToken just
                                        // returned. Any other value fails the transaction. The b2c
                                        // header, by contrast, uses the token read from storage.
                                        if (cipherIndex.equals("0")) {
                                            b2c(merCode, mchntDevcode, barCode, cipherIndex, queryFrequency);
                                        } else if (cipherIndex.equals("1")) {
                                            String encryptDES = DesUtil.encryptDES(barCode, accessToken);
                                            b2c(merCode, mchntDevcode, encryptDES, cipherIndex, queryFrequency);
                                        } else if (cipherIndex.equals("2")) {
                                            String encryptWith3Des = DesUtil.encryptWith3Des(barCode, accessToken);
                                            b2c(merCode, mchntDevcode, encryptWith3Des, cipherIndex, queryFrequency);
                                        } else if (cipherIndex.equals("3")) {
                                            String encryptAES = AESUtil.encryptAES(barCode, accessToken);
                                            b2c(merCode, mchntDevcode, encryptAES, cipherIndex, queryFrequency);
                                        } else {
                                            hideDialog();
                                            scanCollectionCallBack.onFail("交易异常", null);
                                        }
                                    } catch (RuntimeException e) {
                                        hideDialog();
                                        scanCollectionCallBack.onFail("交易异常", null);
                                    }
                                } else {
                                    hideDialog();
                                    scanCollectionCallBack.onFail("交易异常", null);
                                }
                            }
                        } else {
                            hideDialog();
                            scanCollectionCallBack.onFail(retDataJsonObject.getString("busRetmsg"), null);
                        }
                    } else {
                        // retCode 200000 clears the stored token and merchant ids, so the next
                        // start authenticates again.
                        if (!TextUtils.isEmpty(retCode) && retCode.equals("200000")) {
                            clear();
                        }
                        hideDialog();
                        scanCollectionCallBack.onFail(jsonObject.getString("retMsg"), null);
                    }
                } catch (JSONException e) {
                    hideDialog();
                    e.printStackTrace();
                    scanCollectionCallBack.onFail("交易异常", null);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, Throwable throwable) {
                hideDialog();
                scanCollectionCallBack.onFail(throwable.getMessage(), null);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    //b2c
    public void b2c(String merCode, String mchntDevcode, String barCode, String cipherIndex, String queryFrequency) {
        // Posts the payment. Here barCode is already in the form chosen by cipherIndex, and
        // queryFrequency is passed through to dealResponse to schedule polling.
        final Map<String, String> headerMap = StringUtil2.createSingleMap("Content-Type", "application/json");
        String accessToken = SPUtils.getString("accessToken");
        headerMap.put("authorization", accessToken);
        headerMap.put("business", business);
        // The location header is added only when the caller's map contains it, and its value must
        // be a String.
        if (map.containsKey("X-Device-Location")) {
            headerMap.put("X-Device-Location", (String) map.get("X-Device-Location"));
        }

        Map<String, Object> requestMap = new HashMap<>();
        String appId = SPUtils.getString("appId");
        String sid = UUID.randomUUID().toString().replace("-", "");
        requestMap.put("appId", appId);
        requestMap.put("sid", sid);
        requestMap.put("tenantId", map.get("tenantId"));

        Map<String, Object> bodyMap = new HashMap<>();
        // orderNo and amount are copied unchanged from the caller's map.
        bodyMap.put("orderNo", map.get("orderNo"));
        bodyMap.put("targetMerId", targetMerId);
        bodyMap.put("targetTermId", targetTermId);
        bodyMap.put("termId", merCode);
        bodyMap.put("barCode", barCode);
        bodyMap.put("amount", map.get("amount"));
        bodyMap.put("chntyp", mchntDevcode);
        bodyMap.put("cipherIndex", cipherIndex);
        bodyMap.put("subject", "移动金融测试");

        JSONObject jsonObject = new JSONObject(bodyMap);
        requestMap.put("body", jsonObject);
        String url = StringUtil2.appendTwoStrings(new StringBuilder(), apiTransUrl, "mfbp/app/payment2/qrcode/b2c");
        JSONObject requestJsonObject = new JSONObject(requestMap);
        String jsonBody = requestJsonObject.toString();
        JsonRequest jsonRequest = new JsonRequest(url, headerMap, null, null, jsonBody);
        RequestExecutor requestExecutor = new RequestExecutor(jsonRequest);
        requestExecutor.execute(new ModelCallback() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                QrCodeTran_old.this.dealResponse(httpResponse, queryFrequency);
            }

            @Override
            public void onFail(int errorCode, String errorMsg, Throwable throwable) {
                hideDialog();
                scanCollectionCallBack.onFail(throwable.getMessage(), null);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Parses the b2c reply with Gson. busRetcode 000000 with status PAID is success. busRetcode
     * 100000 starts polling by lklOrderNo. Any other business code, or a retCode other than
     * 000000, fails with the parsed response attached.
     */
    private void dealResponse(HttpResponse httpResponse, String queryFrequency) {

        Gson gson = new Gson();
        PayResponse payResponse = gson.fromJson(httpResponse.body, PayResponse.class);
        if (payResponse == null) {
            hideDialog();
            scanCollectionCallBack.onFail("交易异常", null);
            return;
        }
        String retCode = payResponse.getRetCode();
        if (!TextUtils.isEmpty(retCode) && retCode.equals("000000")) {
            // Success requires both busRetcode 000000 and status PAID. A 000000 result with any
            // other status falls through to the final else and fails with the response.
            if (!TextUtils.isEmpty(payResponse.getRetData().getBusRetcode()) && payResponse.getRetData().getBusRetcode().equals("000000") && !TextUtils.isEmpty(payResponse.getRetData().getStatus()) && payResponse.getRetData().getStatus().equals("PAID")) {
                hideDialog();
                scanCollectionCallBack.onSuccess(payResponse);
            } else if (!TextUtils.isEmpty(payResponse.getRetData().getBusRetcode()) && payResponse.getRetData().getBusRetcode().equals("100000")) {
                String lklOrderNo = payResponse.getRetData().getLklOrderNo();
                if (!TextUtils.isEmpty(lklOrderNo)) {
                    if (!TextUtils.isEmpty(queryFrequency)) {
                        // Each comma-separated entry is one poll delay. For example, "2000,3000"
                        // gives two polls, while "," splits into an empty array and takes the
                        // failure branch.
                        String[] split = queryFrequency.split(",");
                        if (split.length > 0) {
                            query(lklOrderNo, split, 0);
                        }else {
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
            if (!TextUtils.isEmpty(retCode) && retCode.equals("200000")) {
                clear();
            }
            hideDialog();
            scanCollectionCallBack.onFail(null, payResponse);
        }
    }

    /**
     * Schedules poll number i after split[i] milliseconds, parsed with Long.parseLong, which
     * throws on a non-numeric entry. With "2000,3000", poll 0 runs after 2000 ms; if still
     * pending, poll 1 runs after 3000 ms; if that is still pending, i equals split.length - 1 and
     * the payment fails with the last response.
     */
    public void query(String lklOrderNo, String[] split, int i) {
        // The four-argument query reads lklOrderNo from this shared map, so it has to be stored
        // before the delayed call.
        map.put("lklOrderNo", lklOrderNo);
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Polls use showDialog false, so no new dialogs are created. The dialog shown by
                // qrCodeAccessToken stays up until a final outcome calls hideDialog.
                query(mContext, map, new QueryCallBack() {
                    @Override
                    public void onFail(String errorMsg) {
                        hideDialog();
                        scanCollectionCallBack.onFail(errorMsg, null);
                    }

                    @Override
                    public void onSuccess(PayResponse payResponse) {
                        String busRetcode = payResponse.getRetData().getBusRetcode();
                        // A null busRetcode is not 100000 and not 000000, so it ends in the
                        // failure branch. Unlike dealResponse, success here does not check for
                        // status PAID.
                        if (!"100000".equals(busRetcode)) {
                            if ("000000".equals(busRetcode)) {
                                hideDialog();
                                scanCollectionCallBack.onSuccess(payResponse);
                            } else {
                                hideDialog();
                                scanCollectionCallBack.onFail(null, payResponse);
                            }
                        } else {
                            if (i == split.length - 1) {
                                hideDialog();
                                scanCollectionCallBack.onFail(null, payResponse);
                            } else {
                                query(lklOrderNo, split, i + 1);
                            }
                        }
                    }
                }, false);
            }
        }, Long.parseLong(split[i]));
    }

    //查询流水是否已支付
    public void query(Context mContext, Map<String, Object> map, QueryCallBack queryCallBack) {
        // Entry point for an outside query. It ensures a token is stored, looks up the merchant,
        // then runs the four-argument query with a dialog. Without a token, oauthSdkAgain fetches
        // one and re-enters this method on success.
        this.mContext = mContext;
        if (!oauthSdkAgain(map, queryCallBack)) return;
        //二维码商户查询
        NativeNetRequest.merQuery(business, "", new NativeNetRequest.MerQueryCallBack() {
            @Override
            public void onFail(String errorMsg) {
                // When the merchant lookup fails, state is cleared and a toast is shown, but
                // queryCallBack is not called.
                clear();
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onSuccess(String targetMerId, String targetTermId, String termName) {
                QrCodeTran_old.this.targetMerId = targetMerId;
                QrCodeTran_old.this.targetTermId = targetTermId;
                //查询流水是否已支付
                query(mContext, map, queryCallBack, true);
            }
        });
    }

    /**
     * Posts the order query. When retCode is 000000 it hands the parsed PayResponse to
     * queryCallBack without checking busRetcode, leaving that to the caller; otherwise it passes
     * retMsg.
     */
    public void query(Context mContext, Map<String, Object> map, QueryCallBack
            queryCallBack, boolean showDialog) {
        this.mContext = mContext;
        // Replaces the shared map, so the ids and order numbers used by later polls come from this
        // call's map.
        this.map = map;
        if (TextUtils.isEmpty(targetMerId)) {
            queryCallBack.onFail("未查到商户信息");
            clear();
            return;
        }

        final Map<String, String> headerMap = StringUtil2.createSingleMap("Content-Type", "application/json");
        String accessToken = SPUtils.getString("accessToken");
        headerMap.put("authorization", accessToken);
        headerMap.put("business", business);

        String appId = SPUtils.getString("appId");
        String sid = UUID.randomUUID().toString().replace("-", "");

        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("appId", appId);
        requestMap.put("sid", sid);
        requestMap.put("tenantId", map.get("tenantId"));

        Map<String, Object> bodyMap = new HashMap<>();
        // A missing or empty orderNo or lklOrderNo is sent as "", so both keys are always present
        // in the body. Map values must be Strings.
        String orderNo = TextUtils.isEmpty(((String) map.get("orderNo"))) ? "" : (String) map.get("orderNo");
        String lklOrderNo = TextUtils.isEmpty(((String) map.get("lklOrderNo"))) ? "" : (String) map.get("lklOrderNo");
        bodyMap.put("orderNo", orderNo);
        bodyMap.put("lklOrderNo", lklOrderNo);
        bodyMap.put("targetMerId", targetMerId);
        bodyMap.put("targetTermId", targetTermId);
        JSONObject jsonObject1 = new JSONObject(bodyMap);
        requestMap.put("body", jsonObject1);
        if (showDialog)
            showDialog();

        String url = StringUtil2.appendTwoStrings(new StringBuilder(), apiTransUrl, "mfbp/app/payment2/qrcode/query");
        JSONObject requestJsonObject = new JSONObject(requestMap);
        String jsonBody = requestJsonObject.toString();
        JsonRequest jsonRequest = new JsonRequest(url, headerMap, null, null, jsonBody);
        RequestExecutor requestExecutor = new RequestExecutor(jsonRequest);
        requestExecutor.execute(new ModelCallback() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                try {
                    JSONObject jsonObject = new JSONObject(httpResponse.body);
                    String retCode = jsonObject.getString("retCode");
                    if (!TextUtils.isEmpty(retCode) && retCode.equals("000000")) {
                        Gson gson = new Gson();
                        PayResponse payResponse = gson.fromJson(httpResponse.body, PayResponse.class);
                        queryCallBack.onSuccess(payResponse);
                    } else {
                        if (!TextUtils.isEmpty(retCode) && retCode.equals("200000")) {
                            clear();
                        }
                        queryCallBack.onFail(jsonObject.getString("retMsg"));
                    }
                } catch (JSONException e) {
                    // hideDialog also runs again below; the second call does nothing because
                    // hideDialog checks isShowing.
                    if (showDialog) {
                        hideDialog();
                    }
                    e.printStackTrace();
                    queryCallBack.onFail("交易异常");

                }
                // Runs after queryCallBack, so the callback fires while the dialog is still
                // showing.
                if (showDialog) {
                    hideDialog();
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg, Throwable throwable) {
                if (showDialog) {
                    hideDialog();
                }
                queryCallBack.onFail(throwable.getMessage());
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * The pattern [0-9]* allows digits only and also matches an empty string, so the caller
     * rejects empty codes separately.
     */
    private boolean isNumeric(String barCode) {

        return StringUtil2.matchesRegex("[0-9]*", barCode);

    }

    /**
     * Returns true when a token is stored. Otherwise it starts oauthSdk and returns false, and the
     * caller must stop. On success the flow resumes: with a queryCallBack, through the
     * three-argument query; without one, by restarting startPhoneScanPay with the stored map,
     * context and callback. On failure only a toast is shown.
     */
    private boolean oauthSdkAgain(Map<String, Object> map, QueryCallBack queryCallBack) {
        String appId = SPUtils.getString("appId");
        String appKey = SPUtils.getString("appKey");
        String thirdPartUserId = SPUtils.getString("thirdPartUserId");

        String accessToken = SPUtils.getString("accessToken");
        if (TextUtils.isEmpty(accessToken)) {
            NativeNetRequest.oauthSdk(appId, appKey, thirdPartUserId, new NativeNetRequest.OauthSdkCallBack() {
                @Override
                public void onFail(String errorMsg) {
                    Toast.makeText(mContext, "此功能暂不可用" + errorMsg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess() {
                    if (queryCallBack != null)
                        query(mContext, map, queryCallBack);
                    else {
                        startPhoneScanPay(map, mContext, scanCollectionCallBack);
                    }
                }
            });
            return false;
        }
        return true;
    }

    public void setScanCollectionCallBack(ScanCollectionCallBack scanCollectionCallBack) {
        this.scanCollectionCallBack = scanCollectionCallBack;
    }

    /**
     * Stores the callback, map and context first, because every later asynchronous step reads them
     * from the fields.
     */
    public void startPhoneScanPay(Map<String, Object> map, Context context, ScanCollectionCallBack scanCollectionCallBack) {
        this.scanCollectionCallBack = scanCollectionCallBack;
        this.map = map;
        this.mContext = context;

        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // The context is cast to Activity, so it must be one.
        PermissionHelper.getInstance().requestPermissionsWithTip((Activity) context, permissions, new PermissionHelper.PermissionCallback() {
            @Override
            public void onSuccess() {
                // Without a token the scan stops here. oauthSdkAgain restarts startPhoneScanPay on
                // success, which asks for permissions again.
                if (!oauthSdkAgain(map, null)) return;
                ScanConfig scanConfig = ScanLauncher.config;
                // The scanner activity delivers its result through this static field, so the
                // callback must be set before the activity starts.
                ScanQRCodeActivity.callback = new ScanLauncher.ScanCallback() {
                    @Override
                    public void onResult(String result) {
                        barCode = result;
                        // Accepted codes are non-empty, all digits and under 25 characters. For
                        // example, an 18-digit code passes, while a 25-digit code or one
                        // containing letters fails.
                        if (!TextUtils.isEmpty(barCode) && isNumeric(barCode) && barCode.length() < 25) {
                            //二维码商户查询
                            NativeNetRequest.merQuery(business, "", new NativeNetRequest.MerQueryCallBack() {
                                @Override
                                public void onFail(String errorMsg) {
                                    clear();
                                    Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onSuccess(String targetMerId, String targetTermId, String
                                        termName) {
                                    // After the merchant is found, the token request is made with
                                    // a null callback so that it goes on into b2c.
                                    QrCodeTran_old.this.targetMerId = targetMerId;
                                    QrCodeTran_old.this.targetTermId = targetTermId;
                                    //二维码接入鉴权
                                    qrCodeAccessToken("00000000", "3000", null);
                                }
                            });
                        } else {
                            scanCollectionCallBack.onFail("无法识别此二维码", null);
                        }
                    }
                };
                // Writes back the same config that was read above.
                ScanLauncher.config = scanConfig;
                Activity activity = (Activity) context;
                Intent intent = new Intent(activity, ScanQRCodeActivity.class);
                activity.startActivity(intent);

            }

            @Override
            public void onFailed() {
                // Permission refusal only shows a toast; scanCollectionCallBack is not told.
                Toast.makeText(context, "请打开相机相关权限：", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Receives the final payment outcome. On server rejections onFail gets a null message and the
     * parsed response; on local or network errors it gets a message and null.
     */
    public interface ScanCollectionCallBack {
        void onFail(String errorMsg, @Nullable PayResponse payResponse);

        void onSuccess(PayResponse payResponse);
    }

    /**
     * Lets a caller obtain the QR access token and poll schedule without making a payment.
     */
    public interface GetQrCodeAccessTokenCallBack {
        void onGetAccessToken(String accessToken, String queryFrequency);
    }

    /**
     * Receives the outcome of an order query: the parsed response when retCode is 000000,
     * otherwise a message.
     */
    public interface QueryCallBack {
        void onFail(String errorMsg);

        void onSuccess(PayResponse payResponse);
    }
}
