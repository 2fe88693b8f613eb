/*
 * Gives services a main-thread coroutine scope whose coroutines are cancelled when the service is
 * destroyed.
 */
package com.fenvetix.dorledex.service.base

import android.app.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** 基类 Service
 *
 * 协程默认使用主线程
 *
 */
abstract class BaseService: Service() {
    /**
     * This scope uses a plain Job, not a supervisor, so one failing child cancels the scope and
     * later launchUI calls do nothing.
     */
    val coroutineScope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Main)
    }

    /** 主线程协程  */
    fun launchUI(block: suspend CoroutineScope.() -> Unit) {
        coroutineScope.launch { block() }
    }

    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

}
