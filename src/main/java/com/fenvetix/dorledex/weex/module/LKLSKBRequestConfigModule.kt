package com.fenvetix.dorledex.weex.module

import app.net.form.RetrofitHolder
import com.fenvetix.dorledex.room.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.weex.annotation.JSMethod
import org.apache.weex.bridge.JSCallback

/**
 * Gives the app's own Weex pages what their requests need: the backend's base URL and the signed-in
 * user's token (empty when nobody is signed in).
 */
class LKLSKBRequestConfigModule : BaseWxModule() {

    @JSMethod
    fun getRequestConfig(callback: JSCallback) {
        launchUI {
            val token = withContext(Dispatchers.IO) { AppDataBase.instance.configDao().getLoginBean()?.token }
            val config = HashMap<String, Any>()
            config["baseUrl"] = RetrofitHolder.retrofit.baseUrl().toString()
            config["token"] = token ?: ""
            callback.invoke(config)
        }
    }
}
