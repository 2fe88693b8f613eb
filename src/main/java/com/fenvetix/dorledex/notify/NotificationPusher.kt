/*
 * Builds the PendingIntent attached to push notifications, so a tap arrives as a broadcast to
 * NotificationClickedReceiver carrying the push message.
 */
package com.fenvetix.dorledex.notify

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import com.fenvetix.lklbase.utils.AppContextUtil

object NotificationPusher {
    private val contextLazy = lazy { AppContextUtil.context }
    val context: Application by contextLazy


    fun createPendingIntent(pushMsg: String): PendingIntent {
        val intent = Intent(context, NotificationClickedReceiver::class.java)
        intent.action = "com.fenvetix.dorledex.action.Notification_Clicked"
        intent.putExtra("fenvetixPushMsg", pushMsg)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extra, so older notifications also deliver the latest pushMsg.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
