package com.fenvetix.dorledex.weex.module

import com.fenvetix.dorledex.natives.ActiveNativeUtils
import org.apache.weex.annotation.JSMethod

/**
 * Registered as "NativeCallBackModule" in place of the SDK's own: a tapped message opens its link (a URL
 * or a NativeType key) in the app.
 */
class LKLSKBNativeCallBackModule : BaseNativeWxModule() {

    @JSMethod
    override fun onMessageListClick(data: Map<String, Any>?) {
        val url = data?.get("url")?.toString()
        if (!url.isNullOrEmpty()) {
            ActiveNativeUtils.getInstance().openUrl(mWXSDKInstance.context, url)
        }
    }
}
