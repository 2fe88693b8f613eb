/*
 * Configures the advertising SDK singleton at startup. AdManager first receives its ids,
 * environment and a StatisticsConfig; then, in the main process only, it binds its service and
 * gets a shared AdCache. Every step acts on the same AdManager instance, so the fields set first
 * are the ones the binding check reads.
 */
package com.fenvetix.dorledex.manage

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.text.TextUtils
import app.adv.core.AdCache
import app.adv.core.AdManager
import app.base.common.util.CommonUtil
import com.fenvetix.advsdk.bean.StatisticsConfig
import com.fenvetix.advsdk.enums.Environment
import com.fenvetix.advsdk.enums.StatisticsMode
import com.fenvetix.lklbase.utils.AppContextUtil

object LklAdvManage {
    private val context by lazy {
        AppContextUtil.context
    }

    /**
     * The literal "Produce" never contains "Test", so this always yields PRODUCT.
     */
    private val environment by lazy {
        if ("Produce".contains("Test"))
            Environment.TEST
        else
            Environment.PRODUCT
    }

    fun init() {
        // Requires AppContextUtil.context to be an Application; any other Context makes this cast
        // throw.
        AdManager.getInstance().context = context as Application
        val manager = AdManager.instance
        manager.appId = "YOUR_ADV_APP_ID"
        manager.deviceSn = "MPOS_APP_COMMON_ID"
        manager.slIds = ""
        manager.environment = environment

        val statisticsManager = AdManager.instance
        val mode = StatisticsMode.MODE_TIME_SLICE_60_UPLOAD
        val config = StatisticsConfig()
        // Maps the mode's ordinal to the flags and interval passed to setupStatistics; ordinals
        // above 6 leave the config at its defaults.
        when (mode.ordinal) {
            0 -> CommonUtil.setupStatistics(config, true, true, 60)
            1 -> CommonUtil.setupStatistics(config, true, false, 60)
            2 -> CommonUtil.setupStatistics(config, false, false, 1)
            3 -> CommonUtil.setupStatistics(config, false, true, 60)
            4 -> CommonUtil.setupStatistics(config, false, false, 60)
            5 -> CommonUtil.setupStatistics(config, false, true, 60)
            6 -> CommonUtil.setupStatistics(config, false, false, 60)
            else -> {
            }
        }
        statisticsManager.statisticsConfig = config

        val sdk = AdManager.instance
        val sdkContext: Context? = sdk.context
        if (sdkContext != null) {
            val packageName = sdkContext.packageName
            val myPid = Process.myPid()
            var processName = ""
            // Looks for the process whose pid is ours. If none matches, processName stays empty
            // and cannot equal the package name, so binding is skipped.
            for (info in (sdkContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses) {
                if (info.pid == myPid) {
                    processName = info.processName
                }
            }
            // 仅在主进程中初始化
            if (packageName == processName && !TextUtils.isEmpty(sdk.appId) && !TextUtils.isEmpty(sdk.deviceSn)) {
                // Falls back to a default config so bindService never receives null.
                if (sdk.statisticsConfig == null) {
                    sdk.statisticsConfig = StatisticsConfig()
                }
                sdk.bindService(sdk.appId, sdk.deviceSn, sdk.slIds, sdk.statisticsConfig, sdk.environment)
                // Double-checked locking: the lock is taken only while the cache is missing, and
                // the inner check stops two threads from each creating one.
                if (AdCache.instance == null) {
                    synchronized(AdCache::class.java) {
                        if (AdCache.instance == null) {
                            AdCache.instance = AdCache()
                        }
                    }
                }
                sdk.cache = AdCache.instance
            }
        }
    }
}
