/*
 * Provides two hooks JavaScript can call: onPrePay ignores its data and always answers with an
 * empty map through the callback, and onMessageListClick takes data and does nothing.
 */
package com.fenvetix.appcomponent.lakalaweex.module;

import java.util.HashMap;
import java.util.Map;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

public class NativeCallBackModule extends WXModule {
    @JSMethod
    public void onPrePay(Map<String, Object> data,JSCallback jsCallBack){
        jsCallBack.invoke(new HashMap<String,Object>());
    }

    @JSMethod
    public void onMessageListClick(Map<String,Object> data){

    }

}
