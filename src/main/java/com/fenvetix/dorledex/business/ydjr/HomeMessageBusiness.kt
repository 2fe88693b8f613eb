/*
 * Fetches the latest home-screen message once SDK authorization succeeds and hands it to a single
 * listener. The query always uses the fixed arguments "index" and "0". The response map is
 * round-tripped through JSON to read its status. On success, retData is parsed as HomeMessageBean
 * and delivered. Any other outcome, including a parsing exception, delivers null instead. The
 * listener must be set before start() to receive either result.
 */
package com.fenvetix.dorledex.business.ydjr

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.fenvetix.appcomponent.notifymessage.LKLNotifyMessageBusiness
import com.fenvetix.net.request.util.GsonUtil
import com.fenvetix.dorledex.bean.ydjr.HomeMessageBean
import com.fenvetix.dorledex.bean.ydjr.MobileFinanceResp
import com.fenvetix.dorledex.business.BaseBusiness

private const val TAG = "HomeMessageBusiness"

class HomeMessageBusiness(context: Context) : BaseBusiness(context) {

    private var onNewMessageListener: ((homeMessageBean: HomeMessageBean?) -> Unit)? = null

    fun setOnNewMessageListener(onNewMessageListener: ((homeMessageBean: HomeMessageBean?) -> Unit)?): HomeMessageBusiness {
        this.onNewMessageListener = onNewMessageListener
        return this
    }

    override fun start() {
        launchUI {
            if (initSDKAuth()) {
                queryHomeLatestMessage()
            }
        }
    }

    private fun queryHomeLatestMessage() {
        LKLNotifyMessageBusiness.getInstance().queryHomeLatestMessage(
            context.applicationContext,
            "index",
            "0"
        ) { map ->
            try {
                GsonUtil.INSTANCE.toJson(map)
                val mfRespJson = GsonUtil.INSTANCE.toJson(map)
                GsonUtil.INSTANCE.toJson(map)
                val mfResp: MobileFinanceResp<*> = GsonUtil.INSTANCE.fromJson<MobileFinanceResp<*>>(mfRespJson, object :  TypeToken<MobileFinanceResp<*>>(){}.type)
                if (mfResp.isBusinessSuccess()) {
                    val data = GsonUtil.INSTANCE.fromJson<HomeMessageBean>(map["retData"].toString(), HomeMessageBean::class.java)
                    this.onNewMessageListener?.invoke(data)
                    // Leaves only the lambda, which keeps the null fallback below from also firing
                    // after a successful delivery.
                    return@queryHomeLatestMessage
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached on a non-success status or after any caught exception. The listener receives
            // null in both cases, so the two cannot be told apart.
            this.onNewMessageListener?.invoke(null)
        }
    }

}
