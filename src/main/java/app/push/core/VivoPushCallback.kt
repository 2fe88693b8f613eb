/*
 * Handles the result of turning on VIVO push; the Boolean result is ignored, and the error's stack
 * trace is printed only when an error is present.
 */
package app.push.core

import android.text.TextUtils
import cn.leancloud.LCException
import cn.leancloud.callback.LCCallback

/**
 * VIVO 开通回调
 */
class VivoPushCallback : LCCallback<Boolean>() {
    public override fun internalDone0(`object`: Boolean?, error: LCException?) {
        val msg = "Vivo push: failed to turn on VIVO push. cause:"
        if (PushConfig.debugEnabled) {
            TextUtils.isEmpty(msg)
        }
        error?.printStackTrace()
    }
}
