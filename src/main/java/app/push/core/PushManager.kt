/*
 * Holds one PushManager per process, created lazily through the nested holder on first access to
 * instance, with mutable callback and delegate slots. RegisterObserver reads callback from here to
 * report registration results.
 */
package app.push.core

import android.os.Build

class PushManager private constructor() {
    var callback: PushCallback? = null
    var delegate: PushDelegate? = null

    object SingletonHolder {
        val INSTANCE = PushManager()
    }

    companion object {
        val instance: PushManager
            get() = SingletonHolder.INSTANCE
    }

    /**
     * 如果是华为或者荣耀机型返回true，否则返回false。
     */
    val isHuaweiDevice: Boolean
        get() {
            val deviceBrand = Build.BRAND
            try {
                // Case-insensitive match, so "HUAWEI" and "Honor" both return true.
                if (deviceBrand.equals("huawei", ignoreCase = true)
                        || deviceBrand.equals("honor", ignoreCase = true)) {
                    return true
                }
            } catch (e: Exception) {
                return false
            }
            return false
        }
}
