/*
 * Base class for the business flows: it holds the Context and gives subclasses a lazily created
 * main-thread coroutine scope through launchUI. It also offers suspend helpers for the feature
 * switch, SDK verification and merchant status checks.
 */
package com.fenvetix.dorledex.business

import android.content.Context
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.natives.MerchantStatusUtil
import com.fenvetix.dorledex.natives.YdjrOperateUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseBusiness(var context: Context) : Business {

    fun isSupportYdJr(): Boolean {
        val authBean = App.instance.userInfo.configBean
        // When the config bean or its switch is absent, the result defaults to true.
        return authBean?.MposV8Switch?.enabled ?: true
    }

    suspend fun initSDKAuth() = YdjrOperateUtil.getInstance().verify(false)

    suspend fun isMerchantCompleted() = MerchantStatusUtil.INSTANCE.isMerchantCompleted(context)

    suspend fun isMerchantValid() = MerchantStatusUtil.INSTANCE.checkMerchantStatus(context)

    // Scope owned by the business itself, running on the main thread
    private val coroutineScope by lazy { CoroutineScope(Dispatchers.Main) }

    /**
     * Runs the block as a coroutine on Dispatchers.Main, so callers can await the suspend helpers
     * and then touch the UI.
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit) {
        coroutineScope.launch {
            block.invoke(this)
        }
    }
}
