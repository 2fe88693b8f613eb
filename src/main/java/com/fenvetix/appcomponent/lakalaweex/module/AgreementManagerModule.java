/*
 * Reports the user's agreement decision to native code and gives JS the current privacy type. Both
 * report paths build a result map with click set to true and send it to the shared
 * NativeEventManager singleton's callBack. That map carries retCode "00" or "01" from agree, or
 * "03" from refuse. getParams reads privacyType from the same singleton.
 */
package com.fenvetix.appcomponent.lakalaweex.module;

import com.fenvetix.appcomponent.lakalaweex.activity.WxPageActivity;
import com.fenvetix.appcomponent.lakalaweex.manager.NativeEventManager;

import java.util.HashMap;
import java.util.Map;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.common.WXModule;

public class AgreementManagerModule extends WXModule {
    /**
     * @param isAgree 是否签署协议
     * @param data    参数
     */
    @JSMethod
    public void agree(boolean isAgree, Map<String, Object> data) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("click", true);
        map.put("retData", data);
        // Declining still attaches the JS data under retData but reports retCode "01", and the
        // page stays open.
        if (!isAgree) {
            map.put("retCode", "01");
            map.put("retMsg", "网络异常");
        } else {
            //签署协议
            map.put("retCode", "00");
            // Only the agree path closes the hosting WxPageActivity, and it does so before the
            // native callback fires.
            map.put("retMsg", "协议已经签署");
            ((WxPageActivity) mWXSDKInstance.getContext()).finish();
        }
        NativeEventManager.getInstance().callBack.onEventCallBack(map);
    }

    /**
     * Runs off the UI thread and returns a map with the single key privacyType.
     */
    @JSMethod(uiThread = false)
    public Map<String, String> getParams() {
        Map<String, String> data = new HashMap<>();
        String privacyType = NativeEventManager.getInstance().privacyType;
        data.put("privacyType", privacyType);
        return data;
    }

    @JSMethod
    public void refuse() {
        ((WxPageActivity) mWXSDKInstance.getContext()).finish();
        //统一回调
        HashMap<String, Object> map = new HashMap<>();
        // refuse has already finished the page, and it sends retData as an explicit null entry
        // rather than leaving the key out.
        map.put("click", true);
        map.put("retCode", "03");
        map.put("retMsg", "用户取消");
        map.put("retData", null);
        NativeEventManager.getInstance().callBack.onEventCallBack(map);
    }
}
