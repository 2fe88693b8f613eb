package com.fenvetix.dorledex.weex.module

import android.os.Bundle
import com.fenvetix.dorledex.natives.ActiveNativeUtils
import com.fenvetix.dorledex.natives.NativeType
import org.apache.weex.annotation.JSMethod

/**
 * The app's Weex pages open the app's own screens: function is a NativeType key, param goes to the
 * screen as its extras.
 */
class LKLSKBNativeEventModule : BaseWxModule() {

    @JSMethod
    fun wxCallNativeFunc(function: String, param: Map<String, Any?>?) {
        val bundle = Bundle()
        param?.forEach { (key, value) -> bundle.putString(key, value?.toString()) }
        ActiveNativeUtils.getInstance().startNative(mWXSDKInstance.context, NativeType.fromKey(function), bundle)
    }
}
