/*
 * Handles a click on a vivo notification. It turns the message params into JSON and reports them
 * to the PushManager callback as a VIVO push-type change.
 */
package com.fenvetix.component.push.mixpush

import android.content.Context
import android.text.TextUtils
import cn.leancloud.LCVIVOPushMessageReceiver
import com.fenvetix.component.push.PUSH_TYPE
import com.vivo.push.model.UPSNotificationMessage
import app.push.core.PushConfig
import app.push.core.PushManager
import org.json.JSONObject

class VivoPushMsgClickReceiver : LCVIVOPushMessageReceiver() {

    override fun onNotificationMessageClicked(context: Context, message: UPSNotificationMessage) {
        val notificationLog = "vivo push msg click : receve msg click $message"
        if (PushConfig.debugEnabled) {
            TextUtils.isEmpty(notificationLog)
        }

        val params = message.params
        // JSONObject built from the params map, so toString() gives a compact JSON text such as
        // {"k":"v"}.
        val paramJson = JSONObject(params)

        // When no callback is registered, the click is ignored.
        val caller = PushManager.instance.callback
        caller?.run {
            onPushTypeChanged(PUSH_TYPE.VIVO, paramJson.toString())
            if (PushConfig.debugEnabled) {
                TextUtils.isEmpty("msg dispatch done")
            }
        }
    }

}
