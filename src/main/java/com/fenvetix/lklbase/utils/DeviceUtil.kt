/*
 * Provides a device identifier from TelephonyManager and a root flag based on whether su binaries
 * are present.
 */
package com.fenvetix.lklbase.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import java.io.File

/**
 * Title: 设备
 */
object DeviceUtil {

    val context: Application by lazy { AppContextUtil.context }

    /**
     * 获取设备唯一标识(MEI、设备号)
     */
    @SuppressLint("MissingPermission")
    fun getDeviceId2(): String {
        try {
            // Any exception, such as a SecurityException thrown when phone-state permission is
            // missing, yields an empty string.
            return (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * 设备是否root
     */
    @JvmStatic fun getRootStatus(): String {
        var isRoot = 0
        try {
            val path1: Boolean = File("/system/bin/su").exists()
            val path2: Boolean = File("/system/xbin/su").exists()
            if ((path1 || path2))
                isRoot = 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If either path exists the result is "01". If neither exists, or the check throws, the
        // result is "00".
        return if (isRoot != 0) "01" else "00"
    }

}
