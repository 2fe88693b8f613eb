/*
 * Gives JS Baidu-based location in two modes. location() is the one-shot mode: it may show an
 * explanation dialog, requests coarse location, builds a fresh LocationManager and sends the first
 * result, after which the callback is spent. If permission is denied, the user is offered the app
 * settings page, and onActivityResult reruns location() with the stored callback.
 * startUpdatingHeading uses the long-lived locationManager field with a kept-alive callback, so
 * every result reaches JS until stopUpdatingLocation. Both modes format the address the same way.
 */
package com.fenvetix.appcomponent.lakalaweex.module;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.fenvetix.appcomponent.lakalaweex.util.DialogFactory;

import app.location.manager.LocationManager;
import app.permission.PermissionHelper;

import java.util.HashMap;
import java.util.Map;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

/**
 * 位置定位
 */
public class LocationModule extends WXModule {

    /**
     * Request code that lets onActivityResult recognise the return from the app-details settings
     * screen.
     */
    private int LOCATION_REQUEST_CODE = 4321;

    /**
     * Callback for the one-shot mode; each call to location() replaces it, and onActivityResult
     * reuses it.
     */
    public JSCallback mCallback;

    /**
     * Used only by startUpdatingHeading and stopUpdatingLocation; the one-shot mode builds its own
     * manager.
     */
    public LocationManager locationManager = new LocationManager();

    /**
     * Holds whichever dialog is showing, the explanation or the denial prompt, so its click
     * handler can dismiss it.
     */
    private Dialog dialog;

    @JSMethod
    public void location(final JSCallback callback) {
        // Stored before the asynchronous permission flow so the result listener and
        // onActivityResult can reach it.
        this.mCallback = callback;
        final Activity activity = (Activity) mWXSDKInstance.getContext();
        // The explanation is shown only while permission is denied; any button tap then continues
        // to the request.
        if (PermissionHelper.getInstance().isPermissionDenied(mWXSDKInstance.getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            //引导语
            dialog = DialogFactory.getInstance().showAlertDialog(activity, "提示", "您使用商户进件或收单交易服务时，为进行风险控制，我们需要获取您的定位权限。", "", "我知道了", new DialogFactory.ClickCallback() {
                @Override
                public void onClick(boolean isConfirm) {
                    dialog.dismiss();
                    requestLocationPermission(activity);
                }
            });
        } else {
            requestLocationPermission(activity);
        }
    }

    private void requestLocationPermission(final Activity activity) {

        PermissionHelper.getInstance().requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionHelper.PermissionCallback() {
            @Override
            public void onSuccess() {
                //申请成功后的动作
                final LocationManager manager = new LocationManager();
                manager.init(mWXSDKInstance.getContext(), 0);
                manager.setListener(new BDAbstractLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        Address v = bdLocation.v;
                        String province = v.c;
                        String city = v.d;
                        String countryName = v.f;
                        String name = v.g;
                        String featureName = v.h;
                        double latitude = bdLocation.d;
                        double longitude = bdLocation.c;
                        StringBuilder sb = new StringBuilder();
                        // The address is built only when province is non-empty. For example, P, C,
                        // N, X and F give "P|C|N|X|F", an empty province gives "", and a null city
                        // after a set province appears as "null".
                        if (!TextUtils.isEmpty(province)) {
                            sb.append(province).append("|").
                                    append(city).append("|").append(countryName)
                                    .append("|").append(name).append("|").append(featureName);
                        }

                        HashMap<String, Object> map = new HashMap<>();
                        map.put("address", sb.toString());
                        map.put("latitude", latitude);
                        map.put("longitude", longitude);
                        // client.f() is called on this manager before the reply; invoke, unlike
                        // invokeAndKeepAlive, delivers to the JS callback once.
                        if (manager.client != null) {
                            manager.client.f();
                        }
                        if (mCallback != null) {
                            mCallback.invoke(map);
                        }
                    }
                });
                // If client.d is true, client.f() is called before client.e(). With a null client
                // neither runs, and the callback is never invoked.
                if (manager.client != null) {
                    if (manager.client.d) {
                        manager.client.f();
                    }
                    manager.client.e();
                }
            }

            @Override
            public void onFailed() {
                //申请失败后的动作，用户不同意
                dialog = DialogFactory.getInstance().showAlertDialog(activity, "权限申请", "请打开定位权限", "取消", "去打开", new DialogFactory.ClickCallback() {
                    @Override
                    public void onClick(boolean isConfirm) {
                        dialog.dismiss();
                        if (isConfirm) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + activity.getPackageName()));
                            activity.startActivityForResult(intent, LOCATION_REQUEST_CODE);
                        } else {
                            HashMap<String, Object> map = new HashMap<>();
                            mCallback.invoke(map);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, so returning from settings reruns the whole flow, including
        // the permission check and dialogs.
        if (requestCode == LOCATION_REQUEST_CODE) {
            location(mCallback);
        }
    }

    /**
     * Ignores module and always replies statusCode 0 with an empty errInfo.
     */
    @JSMethod
    public void registerInfo(Map<String, Object> module, JSCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("statusCode", 0);
        params.put("errInfo", "");
        callback.invoke(params);
    }

    @JSMethod
    public void startUpdatingHeading(JSCallback callback) {
        // This stores callback, not mCallback, so the two modes hold separate callbacks; a second
        // call replaces the first.
        this.callback = callback;
        locationManager.init(mWXSDKInstance.getContext(), 1000);
        locationManager.setListener(listener);
        if (locationManager.client != null) {
            if (locationManager.client.d) {
                locationManager.client.f();
            }
            locationManager.client.e();
        }

    }


    /**
     * Callback for continuous updates, used by listener.
     */
    public JSCallback callback;

    /**
     * Same address format as the one-shot listener, but it leaves the client untouched and uses
     * invokeAndKeepAlive, so JS can receive every later result.
     */
    public BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            Address v = bdLocation.v;
            String province = v.c;
            String city = v.d;
            String countryName = v.f;
            String name = v.g;
            String featureName = v.h;
            double latitude = bdLocation.d;
            double longitude = bdLocation.c;
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(province)) {
                sb.append(province).append("|").
                        append(city).append("|").append(countryName)
                        .append("|").append(name).append("|").append(featureName);
            }

            HashMap<String, Object> map = new HashMap<>();
            map.put("address", sb.toString());
            map.put("latitude", latitude);
            map.put("longitude", longitude);
            if (callback != null) {
                callback.invokeAndKeepAlive(map);
            }
        }
    };

    @JSMethod
    public void stopUpdatingLocation() {
        // Acts only on the field manager, never on the managers built by one-shot requests.
        if (locationManager.client != null) {
            locationManager.client.f();
        }

        // Local copies are taken so both can be checked for null before the message is built.
        BDAbstractLocationListener locationListener = listener;
        LocationClient locationClient = locationManager.client;
        if (locationClient != null && locationListener != null) {
            // message 6 removes the listener from the client
            Message message = locationClient.g.obtainMessage(6);
            message.obj = locationListener;
            message.sendToTarget();
        }

    }
}
