/*
 * Reads the channel number and the version code of the running app, each returned as a String that
 * is empty when the lookup fails.
 */
package com.fenvetix.lklbase.utils

import android.app.Application
import android.content.pm.PackageManager

object AppUtil {

    val context: Application by lazy { AppContextUtil.context }

    /**
     * 获取当前App渠道号
     */
    @JvmStatic val channelId: String
        get() {
            try {
                // Channel_ID is read as an int, so a value of 1001 returns "1001" and a missing
                // key gives "0". A missing metaData bundle throws, which yields "".
                return (context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
                        .getInt("Channel_ID")).toString()
            } catch (e: Exception) {
                return ""
            }

        }

    /**
     * 获取当前App版本号
     */
    @JvmStatic val versionCode: String
        get() {
            var versionCode = ""
            try {
                val pm = context.packageManager
                val pi = pm.getPackageInfo(context.packageName, 0)
                // The integer versionCode field of PackageInfo, turned into text.
                versionCode = pi.versionCode.toString()
            } catch (e: Exception) { }
            return versionCode
        }
}
