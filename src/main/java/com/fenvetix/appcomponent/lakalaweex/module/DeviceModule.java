/*
 * Gives JS synchronous, off-UI-thread getters for app and device identity strings. Most of them
 * delegate to AppUtil or DeviceUtil with the application context from WXEnvironment. The rest read
 * android.os.Build or return fixed values.
 */
package com.fenvetix.appcomponent.lakalaweex.module;

import android.os.Build;

import com.fenvetix.appcomponent.lakalaweex.util.AppUtil;
import com.fenvetix.appcomponent.lakalaweex.util.DeviceUtil;

import java.util.UUID;

import org.apache.weex.WXEnvironment;
import org.apache.weex.annotation.JSMethod;
import org.apache.weex.common.WXModule;

public class DeviceModule extends WXModule {
    @JSMethod(uiThread = false)
    public String getAppChannel() {
        return AppUtil.getInstance(WXEnvironment.getApplication()).getAppChannel();
    }

    @JSMethod(uiThread = false)
    public String getClientSeries() {
        // A new random UUID is made on every call and its four hyphens are removed, leaving 32 hex
        // characters. Two calls therefore never share a value.
        return UUID.randomUUID().toString().replace("-", "");
    }

    @JSMethod(uiThread = false)
    public String getClientVer() {
        return AppUtil.getInstance(WXEnvironment.getApplication()).getAppVersionCode();
    }

    @JSMethod(uiThread = false)
    public String getDeviceId() {
        return DeviceUtil.getDeviceId(WXEnvironment.getApplication());
    }

    @JSMethod(uiThread = false)
    public String getDeviceManufacturer() {
        return DeviceUtil.getPhoneManufacturer();
    }

    @JSMethod(uiThread = false)
    public String getDeviceModel() {
        return DeviceUtil.getPhoneModel();
    }

    @JSMethod(uiThread = false)
    public String getDeviceName() {
        // Build.DEVICE is the device's build codename, not the name the user set.
        return Build.DEVICE;
    }

    @JSMethod(uiThread = false)
    public String getIMEI() {
        return DeviceUtil.getIMEI(WXEnvironment.getApplication());
    }

    @JSMethod(uiThread = false)
    public String getIMSI() {
        return DeviceUtil.getIMSI(WXEnvironment.getApplication());
    }

    @JSMethod(uiThread = false)
    public String getTelOP() {
        return DeviceUtil.getPhoneISP(WXEnvironment.getApplication());
    }

    @JSMethod(uiThread = false)
    public String getClientPlantform() {
        // Fixed value; the spelling of the method name is what JS calls.
        return "Android";
    }

}
