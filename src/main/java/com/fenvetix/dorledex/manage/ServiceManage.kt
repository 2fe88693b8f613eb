/*
 * Keeps one lazily created, synchronized ServiceManage whose ServiceConnection stores the
 * MainService from the bound binder and tracks whether that binding is live.
 */
package com.fenvetix.dorledex.manage

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.service.BoundServiceConnection
import com.fenvetix.lklbase.utils.AppContextUtil
import com.fenvetix.dorledex.service.main.MainService
import kotlin.LazyThreadSafetyMode

class ServiceManage {

    companion object {

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceManage() }

    }

    val application by lazy {
        AppContextUtil.context
    }

    /**
     * Kept after a disconnect, so check connected, which also needs serviceBound, before using it.
     */
    lateinit var mainService: MainService

    /** 是否已连上 MainService */
    val connected get() = ::mainService.isInitialized && serviceBound

    /**
     * Volatile so the flag written in the callbacks is seen by threads reading connected.
     */
    @Volatile
    private var serviceBound = false

    var connection: ServiceConnection = object : BoundServiceConnection() {

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Throws if the binder is not a MainService.MainBinder.
            mainService =  (service as MainService.MainBinder).getService()
            serviceBound = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            serviceBound = false
            super.onServiceDisconnected(name)
        }

    }

}
