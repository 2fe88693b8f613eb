/*
 * Builds the HTTP request headers as a map of strings. The values come from device identifiers,
 * app version and channel data, values stored in SPUtils, and two fresh random ids per call. Every
 * call returns a new map, and empty or null device values are replaced with "". One shared
 * instance is created eagerly and handed out by getInstance.
 */
package com.fenvetix.appcomponent.common;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.fenvetix.appcomponent.lakalaweex.util.AppUtil;
import com.fenvetix.appcomponent.lakalaweex.util.DeviceUtil;
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils;
import com.fenvetix.core2.util.StringUtil;

import app.common.presenter.StringUtil2;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class HttpUtil {
    private HttpUtil() {

    }

    /**
     * The static field below is initialised when the class loads, before any call can reach this,
     * so the result is non-null.
     */
    public static HttpUtil getInstance() {
        return instance;
    }

    private static HttpUtil instance = new HttpUtil();

    public Map<String, String> getHeader(Context context) {
        String deviceID = DeviceUtil.getDeviceId(context);

        // A null or empty id becomes "", and any double quotes are stripped from it.
        if (StringUtil.isEmpty(deviceID)) {
            deviceID = "";
        }
        deviceID = deviceID.replace("\"", "");

        String channel = AppUtil.getInstance(context).getAppChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = "";
        }
        // A random UUID with its dashes removed, leaving 32 hex characters. X-Client-Series below
        // gets its own separate UUID, so the two values differ on every call.
        String traceId = UUID.randomUUID().toString().replace("-", "");
        HashMap<String, String> params = StringUtil2.createSingleMap("app_channel_id", channel);
        params.put("X-APPID", SPUtils.getString("appId"));
        params.put("X-Client-Ver", AppUtil.getInstance(context).getAppVersionCode());
        params.put("X-Internal-Ver", AppUtil.getInstance(context).getInternalVersion());
        params.put("X-Client-Ex", AppUtil.getInstance(context).getAppVersionName());
        params.put("X-Device-Id", deviceID);
        params.put("X-Device-Model", DeviceUtil.getPhoneModel());
        params.put("X-Device-Name", Build.DEVICE);
        params.put("X-Device-Manufacture", DeviceUtil.getPhoneManufacturer());
        params.put("X-Client-Platform", "Android");
        // Always sent, with an empty value.
        params.put("X-Device-Location", "");
        params.put("X-Tel-OP", DeviceUtil.getPhoneISP(context));
        params.put("Authorization", "Bearer " + SPUtils.getString("accessToken"));
        params.put("Content-Type", "application/json;charset=utf-8");
        params.put("X-Client-Series", UUID.randomUUID().toString().replace("-", ""));
        params.put("X-Trace-Id", traceId);

        // Like the other device values, a missing IMEI or IMSI is sent as an empty header, not
        // left out.
        String imei = DeviceUtil.getIMEI(context);
        if (TextUtils.isEmpty(imei)) {
            imei = "";
        }
        params.put("X-IMEI", imei);

        String imsi = DeviceUtil.getIMSI(context);
        if (TextUtils.isEmpty(imsi)) {
            imsi = "";
        }
        params.put("X-IMSI", imsi);

        return params;
    }

    /**
     * Accepts the whole 2xx range inclusive, so 200 and 299 pass while 199 and 300 fail.
     */
    private boolean isOk(int code) {
        return code >= 200 && code <= 299;
    }


}
