/*
 * Exposes card-payment operations to Weex scripts. It gates a transaction behind three checks in
 * order before handing it to PaymentManager: Bluetooth permission, then GPS being switched on,
 * then coarse location permission. The activity, the script callback, the transaction info and the
 * current dialog are kept in fields so the asynchronous permission and dialog callbacks can pick
 * them up later. Most other script methods forward to the PaymentManager created on the first
 * granted location permission and do nothing before then. A few stateless helpers for MAC, UUID,
 * random, SHA-256 and DES strings run off the UI thread and return their value directly.
 */
package com.fenvetix.appcomponent.lakalaweex.module;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.fenvetix.appcomponent.lakalaweex.util.DesUtil;
import com.fenvetix.appcomponent.lakalaweex.util.DialogFactory;
import com.fenvetix.appcomponent.lakalaweex.util.GpsUtil;
import com.fenvetix.appcomponent.lakalaweex.util.Mac;
import com.fenvetix.appcomponent.lakalaweex.util.Sha256Util;
import com.fenvetix.appcomponent.lakalaweex.util.ToastUtil;
import com.fenvetix.appcomponent.paymentManager.PaymentManager;
import com.fenvetix.appcomponent.paymentManager.bean.BaseTransInfo;
import com.fenvetix.appcomponent.paymentManager.bean.PaymentModel;
import com.fenvetix.platform2.common.CommonEncrypt;
import com.fenvetix.platform2.swiper.TerminalKey;
import com.dorledex.swiper.swip.TransactionType;

import app.permission.PermissionHelper;

import java.util.Map;
import java.util.UUID;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentModule extends WXModule {

    /**
     * Request codes tag the GPS and app-settings screens, so onActivityResult can tell that the
     * user came back from one of them and rerun the checks.
     */
    private int GPS_REQUEST_CODE = 1234;
    private int LOCATION_REQUEST_CODE = 4321;

    /**
     * Set by the public startPayment and reused by every later dialog, permission request and
     * settings launch.
     */
    private Activity activity;
    private JSCallback callback;
    /**
     * Holds only the most recently shown dialog; each click handler dismisses through this field,
     * which already points at its own dialog by the time a click can happen.
     */
    private Dialog dialog;
    private BaseTransInfo baseTransInfo;
    /**
     * Created lazily after location permission is granted; stays null until then, so the
     * forwarding methods below are no-ops until a payment has been started.
     */
    private PaymentManager mPaymentManager;

    private void requestBluetoothPermission() {
        String[] permissions = new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};
        PermissionHelper.getInstance().requestPermissions(activity, permissions, new PermissionHelper.PermissionCallback() {
            @Override
            public void onSuccess() {
                // Continues with the no-argument overload, which does the GPS and location steps;
                // on denial only a toast is shown and the script callback is never called.
                startPayment();
            }

            @Override
            public void onFailed() {
                ToastUtil.getInstance().toast("请打开蓝牙相关权限");
            }
        });
    }

    /**
     * Entry point from script: keeps the transaction and callback for the later steps, then asks
     * for Bluetooth permission, showing an explanation dialog first if that permission is
     * currently denied.
     */
    @JSMethod
    public void startPayment(BaseTransInfo info, final JSCallback callback) {
        activity = (Activity) mWXSDKInstance.getContext();
        baseTransInfo = info;
        this.callback = callback;
        if (PermissionHelper.getInstance().isAnyPermissionDenied(mWXSDKInstance.getContext(),
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)) {
            dialog = DialogFactory.getInstance().showAlertDialog(activity, "提示", "您在使用收款服务时需要通过蓝牙功能连接机具，我们需要获取您的蓝牙权限。"
                    , "", "我知道了", new DialogFactory.ClickCallback() {
                @Override
                public void onClick(boolean ensure) {
                    dialog.dismiss();
                    // The permission request runs only after the user acknowledges the dialog,
                    // whichever button was pressed.
                    requestBluetoothPermission();
                }
            });
        } else {
            requestBluetoothPermission();
        }
    }

    /**
     * Second stage, also rerun by onActivityResult: with GPS on it moves to location permission,
     * first explaining why if it is denied; with GPS off it offers the system location settings.
     */
    private void startPayment() {
        if (GpsUtil.checkGpsIsOpen(mWXSDKInstance.getContext())) {
            if (PermissionHelper.getInstance().isPermissionDenied(mWXSDKInstance.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                dialog = DialogFactory.getInstance().showAlertDialog(activity, "提示", "您使用商户进件或收单交易服务时，为进行风险控制，我们需要获取您的定位权限。"
                        , "", "我知道了", new DialogFactory.ClickCallback() {
                    @Override
                    public void onClick(boolean ensure) {
                        dialog.dismiss();
                        requestLocationPermission();
                    }
                });

            } else {
                requestLocationPermission();
            }
        } else {
            dialog = DialogFactory.getInstance().showAlertDialog(activity, "打开Gps", "蓝牙搜索需要打开手机Gps", "取消", "去打开", new DialogFactory.ClickCallback() {
                @Override
                public void onClick(boolean ensure) {
                    dialog.dismiss();
                    // Cancelling here ends the flow silently; only the settings route comes back
                    // through onActivityResult.
                    if (ensure) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivityForResult(intent, GPS_REQUEST_CODE);
                    }
                }
            });
        }
    }

    /**
     * 请求定位时权限
     */
    private void requestLocationPermission() {
        PermissionHelper.getInstance().requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onSuccess() {
                        // Reused across calls so the device session and connection are kept
                        // between payments.
                        if (mPaymentManager == null) {
                            mPaymentManager = PaymentManager.getInstance(mWXSDKInstance.getContext());
                        }
                        // Maps the script's business id onto a swiper transaction type; an id
                        // outside these four leaves whatever type the info already had.
                        if (baseTransInfo != null) {
                            if (baseTransInfo.getBusId().equals("18X")) { // collection
                                baseTransInfo.setType(TransactionType.Collection);
                            } else if (baseTransInfo.getBusId().equals("M50001")) { //credit card
                                baseTransInfo.setType(TransactionType.CreditCardPayment);
                            } else if (baseTransInfo.getBusId().equals("M30000")) { //query
                                baseTransInfo.setType(TransactionType.Query);
                            } else if (baseTransInfo.getBusId().equals("18Y")) {// revocation
                                baseTransInfo.setType(TransactionType.Revocation);
                            }
                        }
                        // The stored info is passed even when it is null.
                        mPaymentManager.start(activity, baseTransInfo, new PaymentManager.onPaymentCallback() {
                            @Override
                            public void onResult(PaymentModel paymentModel) {
                                // invokeAndKeepAlive keeps the script callback usable, so the
                                // manager can report several results for one transaction.
                                callback.invokeAndKeepAlive(paymentModel);
                            }
                        });
                    }

                    @Override
                    public void onFailed() {
                        // Denial offers this app's settings page; returning from it reruns the
                        // checks through onActivityResult, while cancelling closes the hosting
                        // activity.
                        dialog = DialogFactory.getInstance().showAlertDialog(activity, "权限申请", "请打开定位权限", "取消", "去打开", new DialogFactory.ClickCallback() {
                            @Override
                            public void onClick(boolean ensure) {
                                dialog.dismiss();
                                if (ensure) {
                                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                                    activity.startActivityForResult(intent, LOCATION_REQUEST_CODE);
                                } else {
                                    activity.finish();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Builds the MAC input from the JSON fields, signs it with the terminal id from the termid
     * field, and returns at most the first 8 characters, for example 0123456789ABCDEF gives
     * 01234567. Malformed JSON returns an empty string.
     */
    @JSMethod(uiThread = false)
    public String generateMac(String data) {
        String result = null;
        try {
            JSONObject jsonObjectMac = new JSONObject(data);
            String macData = Mac.resolveMacDataByJson(new JSONObject(data));
            if (jsonObjectMac.optString("termid") != null) {
                String termid = jsonObjectMac.optString("termid");
                result = CommonEncrypt.getInstance().generateMac(termid, macData);
            } else {
                result = CommonEncrypt.getInstance().generateMac("", macData);
            }
            if (com.fenvetix.core2.util.StringUtil.isNotEmpty(result)) {
                // Results of 8 characters or fewer, or an empty result, are returned unchanged.
                if (result.length() > 8) {
                    result = result.substring(0, 8);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return result;
    }

    @JSMethod(uiThread = false)
    public String generateUUID() {
        String uuid = UUID.randomUUID().toString();
        return uuid.replace("-", "");
    }

    @JSMethod
    public void setForceQpboc(boolean forceQpboc) {
        if (mPaymentManager != null) {
            mPaymentManager.setForceQpboc(forceQpboc);
        }
    }

    @JSMethod
    public void connectDevice(int devType) {
        if (mPaymentManager != null) {
            mPaymentManager.selectDevice(devType);
        }
    }

    @JSMethod
    public void disConnection() {
        if (mPaymentManager != null) {
            mPaymentManager.disConnection();
        }
    }

    @JSMethod
    public void startInputPin() {
        if (mPaymentManager != null) {
            mPaymentManager.startInputPin();
        }
    }

    @JSMethod
    public void receiptTranStatus(boolean result) {
        if (mPaymentManager != null) {
            mPaymentManager.receiptTranStatus(result);
        }
    }

    @JSMethod
    public void doSecondIssuance(boolean bAuthorized, String scriptR, String signR) {
        if (mPaymentManager != null) {
            mPaymentManager.doSecondIssuance(bAuthorized, scriptR, signR);
        }
    }

    @JSMethod
    public void requestEnableBluetooth() {
        if (mPaymentManager != null) {
            mPaymentManager.requestEnableBluetooth();
        }
    }

    @JSMethod
    public void getCurrentKsn(JSCallback callback) {
        // An empty string tells the script there is no device session yet, instead of passing it
        // null.
        if (PaymentManager.getSession() == null) {
            callback.invokeAndKeepAlive("");
            return;
        }
        callback.invokeAndKeepAlive(PaymentManager.getSession().getCurrentKSN());
    }

    @JSMethod
    public void clearTerminalKey() {
        // Acts on TerminalKey statically, so it works even before any payment has started.
        TerminalKey.clear();
    }

    @JSMethod
    public void validateClear() {
        // Clears the shared session only if one exists; unlike the forwarding methods, this does
        // not depend on this module's manager.
        if (PaymentManager.getSession() != null) {
            PaymentManager.getSession().clear();
        }
    }

    @JSMethod
    public void startValidate() {
        if (mPaymentManager != null) {
            mPaymentManager.startValidate();
        }
    }

    @JSMethod
    public void sendSwipeCommand(String command) {
        if (mPaymentManager != null) {
            mPaymentManager.sendSwipeCommand(command);
        }
    }

    @JSMethod
    public void updateTerminalKey(String username, Map<String, String> headers) {
        if (mPaymentManager != null) {
            mPaymentManager.updateTerminalKey(username, headers);
        }
    }

    @JSMethod(uiThread = false)
    public String getRnd(String rndLength) {
        return Mac.getRnd();
    }

    @JSMethod(uiThread = false)
    public String encryptSHA256(String unEncryptValue) {
        return Sha256Util.getSHA256(unEncryptValue);
    }

    @JSMethod(uiThread = false)
    public String encryptDES(String unEncryptValue, String key) {
        return DesUtil.encryptDES(unEncryptValue, key);
    }

    @JSMethod(uiThread = false)
    public String decryptDES(String encryptValue, String unKey) {
        return DesUtil.decryptDES(encryptValue, unKey);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only returns from the GPS or app-settings screens restart the check chain; it starts
        // again at the GPS test, whatever the result code.
        if (requestCode == GPS_REQUEST_CODE || requestCode == LOCATION_REQUEST_CODE) {
            startPayment();
        }
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Releases the payment manager with the host activity; nothing is released if no payment
        // was ever started.
        if (mPaymentManager != null) {
            mPaymentManager.onDestroy();
        }
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
    }

    /**
     * Reports "1" on success and "-1" on error through a kept-alive callback; onStart sends
     * nothing.
     */
    @JSMethod
    public void virtualTerminalSignUp2Local(String body, final JSCallback callback) {
        TerminalKey.virtualTerminalSignUp2Local(body, new TerminalKey.VirtualTerminalSignUpListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(String msg) {
                callback.invokeAndKeepAlive("-1");
            }

            @Override
            public void onSuccess() {
                callback.invokeAndKeepAlive("1");
            }
        });
    }
}
