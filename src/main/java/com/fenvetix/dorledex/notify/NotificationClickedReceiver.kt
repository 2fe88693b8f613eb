/*
 * Handles a tap on a push notification by choosing where to send the user. If the app still has
 * live activities and a merchant is logged in, it opens the native message center. Otherwise it
 * starts again from the splash screen.
 */
package com.fenvetix.dorledex.notify

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fenvetix.lklbase.utils.ActivityManageUtil
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.natives.ActiveNativeUtils
import com.fenvetix.dorledex.natives.NativeType
import com.fenvetix.dorledex.ui.splash.SplashActivity
import java.lang.ref.WeakReference

class NotificationClickedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val util = ActivityManageUtil.instance
        // Dead or finishing entries are collected first and removed afterwards, so activityRefs is
        // not changed while it is walked by index.
        val weakActivities = ArrayList<WeakReference<Activity>>()
        repeat(util.activityRefs.size) {
            val weakActivity = util.activityRefs[it]
            val activity = weakActivity.get()
            if (activity == null || activity.isFinishing) {
                weakActivities.add(weakActivity)
            }
        }
        for (weakActivity in weakActivities) {
            if (util.activityRefs.contains(weakActivity)) {
                util.activityRefs.remove(weakActivity)
            }
        }
        // An empty list after pruning means no usable screen is left, even if the process is still
        // alive.
        if (util.activityRefs.size != 0 && App.instance.userInfo.merchantInfoBean != null) {
            ActiveNativeUtils.getInstance().openNative(context, NativeType.MESSAGE_CENTER)
        } else {
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an Activity.
            context?.startActivity(Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
