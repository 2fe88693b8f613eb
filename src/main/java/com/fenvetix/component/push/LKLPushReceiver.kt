/*
 * A broadcast receiver that accepts only intents whose action equals the package name followed by
 * ".action.push". From those intents it takes a String payload from the extras under dataKey and
 * hands it to the callback registered on PushManager through onAlias.
 */
package com.fenvetix.component.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.push.core.PushConfig
import app.push.core.PushManager

class LKLPushReceiver : BroadcastReceiver() {

    var pushAction: String? = null
    val dataKey = "com.avos.avoscloud.Data" // 推送消息的数据取值 Key

    override fun onReceive(context: Context?, intent: Intent?) {
        if (PushConfig.debugEnabled) {
            TextUtils.isEmpty("push msg received >>>>")
        }

        // This is rebuilt on every broadcast. With a null context the text starts with "null", so
        // it cannot match a real package action.
        pushAction = "${context?.packageName}.action.push" //生成action
        val receriverAction = intent?.action
        val actionLog = "receiver action: {$receriverAction} and pushAction: {$pushAction}"
        if (PushConfig.debugEnabled) {
            TextUtils.isEmpty(actionLog)
        }

        // The match is case-sensitive, so for package com.x only "com.x.action.push" passes.
        if (!TextUtils.isEmpty(receriverAction) && !TextUtils.isEmpty(pushAction)
                && pushAction.equals(receriverAction, false)) {
            val bundle = intent?.extras
            if (PushConfig.debugEnabled) {
                TextUtils.isEmpty("action passed >>>>")
            }
            if (bundle != null) {
                // A missing key or a non-String value ends handling silently. An empty string
                // still reaches the callback.
                val data = bundle.get(dataKey) as? String ?: return
                if (!TextUtils.isEmpty(data)) {
                    val log = "receive msg: $data"
                    if (PushConfig.debugEnabled) {
                        TextUtils.isEmpty(log)
                    }
                }
                // When no callback is registered, the message is dropped.
                val caller = PushManager.instance.callback
                caller?.run {
                    onAlias(data)
                    if (PushConfig.debugEnabled) {
                        TextUtils.isEmpty("msg dispatch done")
                    }
                }
            }
        }
    }
}
