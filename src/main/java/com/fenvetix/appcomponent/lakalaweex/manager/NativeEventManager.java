/*
 * Bridges native code and a hidden Weex page that acts as an event bus. The single shared instance
 * owns one WXSDKInstance, renders the nativeEventMap bundle into it, and sends requests to it as
 * global events. asyncRenderWxEventBus starts this by polling until the Weex engine is
 * initialized, then rendering. Each fire method builds a map holding funcName and a params map and
 * passes it to fireEventToWx. fireEventToWx stores the caller's callback in the public callBack
 * field and fires the event; this class only stores that field and never invokes it.
 */
package com.fenvetix.appcomponent.lakalaweex.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.media.session.AppHelpers;
import android.text.TextUtils;
import android.view.View;

import com.fenvetix.appcomponent.lakalaweex.FenvetixWeex;
import com.fenvetix.appcomponent.lakalaweex.util.AppUtil;
import com.fenvetix.appcomponent.lakalaweex.util.AssetsUtil;
import com.fenvetix.appcomponent.lakalaweex.util.DialogFactory;
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils;
import com.fenvetix.appcomponent.lakalaweex.util.ToastUtil;

import app.callback.ResultCallback;
import app.callback.ResultData;
import app.common.presenter.StringUtil2;

import java.util.HashMap;
import java.util.Map;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXEnvironment;
import org.apache.weex.WXSDKEngine;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.common.WXRenderStrategy;
import org.apache.weex.utils.WXFileUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeEventManager {
    public FireEventToWxCallBack callBack;
    public String privacyType;
    /**
     * Handler() binds to the Looper of the thread that first builds the singleton, so render
     * retries run on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * This Weex instance is shared by the event-bus render and every fired event. It is created
     * from WXEnvironment's application when the singleton is built.
     */
    private WXSDKInstance mWXSDKInstance = new WXSDKInstance(WXEnvironment.getApplication());


    public static NativeEventManager getInstance() {
        return Holder.INSTANCE;

    }

    public static class Holder {
        private static NativeEventManager INSTANCE = new NativeEventManager();

        private Holder() {}
    }

    /**
     * Chooses the bundle source in priority order: the test flag with renderBaseUrl, then the
     * localSource flag with the unpacked assets directory, then the stored netEnv type. The type
     * is matched by substring in the order sit, uat, pro. A type containing none of these leaves
     * bundleUrl empty. A missing netEnv shows a toast and rendering still proceeds with the empty
     * URL.
     */
    private void nativeRenderWxEventBus() {
        String bundleUrl = "";
        if (SPUtils.getBoolean("test", false)) {
            bundleUrl = SPUtils.getString("renderBaseUrl") + "/business/nativeEventBusMap/nativeEventMap.js";
        } else if (SPUtils.getBoolean("localSource", false)) {
            bundleUrl = AssetsUtil.getSourceFilesDir(WXEnvironment.getApplication()) + "/wxsrc" + "/business/nativeEventBusMap/nativeEventMap.js";
        } else {
            FenvetixWeex.Environment netEnv = SPUtils.getData("netEnv", FenvetixWeex.Environment.class);
            if (netEnv == null || TextUtils.isEmpty(netEnv.type)) {
                ToastUtil.getInstance().toast("Sdk暂不可用,页面路径加载错误");
            } else {
                if (netEnv.type.contains("sit")) {
                    bundleUrl = StringUtil2.concatStrings("http://203.0.113.10:8080/app/dist", "/business/nativeEventBusMap/nativeEventMap.js");
                } else if (netEnv.type.contains("uat")) {
                    bundleUrl = StringUtil2.concatStrings("http://203.0.113.11:8080/app/dist", "/business/nativeEventBusMap/nativeEventMap.js");
                } else if (netEnv.type.contains("pro")) {
                    bundleUrl = StringUtil2.concatStrings("https://app.example/app/dist", "/business/nativeEventBusMap/nativeEventMap.js");
                }
            }
        }

        // netEnv is read again so that apiUrl reaches the page whenever a type is set, whichever
        // branch chose the bundle.
        FenvetixWeex.Environment netEnv = SPUtils.getData("netEnv", FenvetixWeex.Environment.class);
        HashMap<String, Object> map = new HashMap<>();
        if (netEnv != null && !TextUtils.isEmpty(netEnv.type)) {
            map.put("apiUrl", FenvetixWeex.Environment.backend(netEnv.apiUrl));
        }

        map.put("bundleUrl", bundleUrl);
        // A local bundle is loaded as text and rendered from source; otherwise the instance
        // fetches the URL itself. Both paths render with APPEND_ASYNC.
        if (SPUtils.getBoolean("localSource", false)) {
            mWXSDKInstance.render("本地:nativeEventMap", WXFileUtils.loadFileOrAsset(bundleUrl, mWXSDKInstance.getContext()), map, null, WXRenderStrategy.APPEND_ASYNC);

        } else {
            mWXSDKInstance.renderByUrl("nativeEventMap", StringUtil2.concatStrings(bundleUrl, ""), map, null, WXRenderStrategy.APPEND_ASYNC);
        }
    }

    /**
     * Retries every 100 ms on mHandler until WXSDKEngine reports it is initialized, then renders
     * once. There is no limit on retries.
     */
    public void asyncRenderWxEventBus() {

        if (!WXSDKEngine.isInitialized()) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    asyncRenderWxEventBus();
                }
            }, 100);
        } else {
            nativeRenderWxEventBus();
        }

    }

    /**
     * 确认后通知前端绑定刷卡器，取消则关闭顶层页面
     */
    public void fireBindTerminalEventToWx(final String psamNo, final String mobileNo, final FireEventToWxCallBack callBack) {
        // The dialog is anchored to the top tracked page, fetched without removing it from the
        // stack.
        DialogFactory.getInstance().showAlertDialog(ActivityManager.getInstance().getTopActivity(), "", "【开通刷卡器】发现新刷卡器，此刷卡器将与当前用户绑定，下次使用此刷卡器时请用该用户名登录", "取消", "现在绑定", 1, true, new DialogFactory.ClickCallback() {
            @Override
            public void onClick(boolean okClick) {
                // Confirm sends a bindTerminal request with appId and busId from storage plus the
                // given psamNo and mobileNo. Cancel finishes the top page but leaves it tracked in
                // ActivityManager.
                if (okClick) {
                    HashMap<String, Object> map = new HashMap<>(StringUtil2.createSingleMap("funcName", "bindTerminal"));
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("appId", SPUtils.getString("appId"));
                    params.put("psamNo", psamNo);
                    params.put("mobileNum", mobileNo);
                    params.put("busid", SPUtils.getString("busId"));
                    map.put("params", params);
                    getInstance().fireEventToWx(map, callBack);
                } else {
                    ActivityManager.getInstance().getTopActivity().finish();
                }
            }
        });


    }

    /**
     * Stores the callback before firing, so a new request replaces any earlier callback that is
     * still waiting.
     */
    public void fireEventToWx(Map<String, Object> map, FireEventToWxCallBack callBack) {
        this.callBack = callBack;
        mWXSDKInstance.fireGlobalEventCallback("qwenhgklfknvdjddop", map);

    }

    /**
     * 首先初始化活体，然后将对应选中的数据传过去
     */
    public void fireLiveTestEventToWx(Context activity, String name, String idCardNo, FireEventToWxCallBack callBack) {
        // The given context is cast to Activity, so it must be one.
        AppHelpers.startFaceAuth(SPUtils.getString("faceLicName"), (Activity) activity, new ResultCallback() {
            @Override
            public void onResult(ResultData result) {
                // A non-null result.data is sent as validPhoto in a liveTest request. The wrapping
                // callback dismisses the progress dialog after the caller's callback returns.
                if (result.data != null) {
                    HashMap<String, Object> map = new HashMap<>(StringUtil2.createPairMap("funcId", "", "funcName", "liveTest"));
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("name", name);
                    params.put("idCardNo", idCardNo);
                    params.put("appId", SPUtils.getString("appId"));
                    params.put("systemCode", SPUtils.getString("systemCode"));
                    params.put("validPhoto", result.data);
                    map.put("params", params);
                    DialogFactory.getInstance().showProgressDialog((Activity) activity, "正在加载");
                    NativeEventManager.this.fireEventToWx(map, new FireEventToWxCallBack() {
                        @Override
                        public void onEventCallBack(Map<String, Object> objectMap) {
                            callBack.onEventCallBack(objectMap);
                            DialogFactory.getInstance().dismissProgress();

                        }
                    });
                } else {
                    // Without data the caller gets retCode 02 and null retData directly, and no
                    // event is fired.
                    HashMap<String, Object> map = new HashMap<>(StringUtil2.createPairMap("retCode", "02", "retMsg", "认证失败，请按照规范动作操作。"));
                    map.put("retData", null);
                    callBack.onEventCallBack(map);

                }

            }
        });
    }


    public void firePrivacyAgreementEventToWx(Context activity, String privacyType, FireEventToWxCallBack callBack) {
        // This overload always shows the progress dialog.
        firePrivacyAgreementEventToWx(activity, privacyType, true, callBack);
    }

    private NativeEventManager() {
        // The constructor is private so only Holder creates the instance. The listener registered
        // here leaves all four render events empty.
        mWXSDKInstance.registerRenderListener(new IWXRenderListener() {
            @Override
            public void onViewCreated(WXSDKInstance instance, View view) {

            }

            @Override
            public void onRenderSuccess(WXSDKInstance instance, int width, int height) {

            }

            @Override
            public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {

            }

            @Override
            public void onException(WXSDKInstance instance, String errCode, String msg) {

            }

        });

    }

    /**
     * Records privacyType in the public field, then asks the Weex page for
     * getUserPrivacyAgreementInfo with appId and the app version code. isShow only controls the
     * progress dialog around the request.
     */
    public void firePrivacyAgreementEventToWx(Context activity, String privacyType, boolean isShow, FireEventToWxCallBack callBack) {
        this.privacyType = privacyType;
        HashMap<String, Object> map = new HashMap<>(StringUtil2.createPairMap("funcId", "", "funcName", "getUserPrivacyAgreementInfo"));
        HashMap<String, Object> params = new HashMap<>(StringUtil2.createSingleMap("privacyType", privacyType));
        params.put("appId", SPUtils.getString("appId"));
        params.put("appVersion", AppUtil.getInstance(activity).getAppVersionCode());
        map.put("params", params);
        if (isShow) {
            DialogFactory.getInstance().showProgressDialog((Activity) activity, "正在加载");
        }
        fireEventToWx(map, new FireEventToWxCallBack() {
            @Override
            public void onEventCallBack(Map<String, Object> objectMap) {
                if (isShow) {
                    DialogFactory.getInstance().dismissProgress();
                }
                // A reply with click set to true is passed to the caller unchanged. Any other
                // reply is read as JSON.
                if (objectMap != null && objectMap.containsKey("click") && (boolean) objectMap.get("click")) {
                    callBack.onEventCallBack(objectMap);

                } else {
                    JSONObject jsonObject = new JSONObject(objectMap);  //判断是否成功
                    boolean success = false;
                    try {
                        // A missing or non-boolean success leaves success false, which leads to
                        // retCode 01.
                        success = jsonObject.getBoolean("success");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (success) {
                        String status = "";
                        JSONObject resultObj = null;  //判断是否签署过协议
                        try {
                            resultObj = jsonObject.getJSONObject("resultObj");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (resultObj != null) {
                            try {
                                status = resultObj.getString("status");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Any status other than 00, including an absent one, opens the
                            // agreement menu page, and the caller's callback is not invoked on
                            // this path. Example: status "01" opens the page, while status "00"
                            // answers retCode 00.
                            if (TextUtils.isEmpty(status) || !status.equals("00")) {
                                FenvetixWeex.getInstance().startBusiness(activity, "/business/agreement/agreementmenu.js");
                            } else {

                                HashMap<String, Object> agreement = new HashMap<>(StringUtil2.createPairMap("retCode", "00", "retMsg", "协议已经签署"));
                                agreement.put("retData", null);
                                callBack.onEventCallBack(agreement);
                            }
                        } else {
                            // A successful reply that has no resultObj is reported the same way as
                            // a failed one, with retCode 01.
                            HashMap<String, Object> agreement = new HashMap<>(StringUtil2.createPairMap("retCode", "01", "retMsg", "网络异常"));
                            agreement.put("retData", null);
                            callBack.onEventCallBack(agreement);
                        }
                    } else {
                        HashMap<String, Object> agreement = new HashMap<>(StringUtil2.createPairMap("retCode", "01", "retMsg", "网络异常"));
                        agreement.put("retData", null);
                        callBack.onEventCallBack(agreement);
                    }
                }
            }
        });
    }


    /**
     * In the maps built by this class, retCode 00 means the agreement is signed, 01 means the
     * request failed or could not be read, and 02 means face authentication failed.
     */
    public interface FireEventToWxCallBack {
        void onEventCallBack(Map<String, Object> objectMap);

    }
}
