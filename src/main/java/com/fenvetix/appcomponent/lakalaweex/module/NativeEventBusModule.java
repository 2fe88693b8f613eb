/*
 * Passes the parameter map of a JavaScript call to the callback held by the NativeEventManager
 * singleton; the function name argument is not used, and that callback must be set beforehand.
 */
package com.fenvetix.appcomponent.lakalaweex.module;

import com.fenvetix.appcomponent.lakalaweex.manager.NativeEventManager;

import java.util.Map;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.common.WXModule;

public class NativeEventBusModule extends WXModule {

    @JSMethod
    public void wxCallNativeFunc(String function,Map<String, Object> param){

        NativeEventManager.getInstance().callBack.onEventCallBack(param);

    }

}
