/*
 * Tracks activities through weak references so it can finish every tracked activity and then end
 * the process, or finish all of them except topActivity. This class never adds to activityRefs or
 * assigns topActivity itself. finishOtherActivities reads topActivity and throws if it was never
 * set.
 */
package com.fenvetix.lklbase.utils

import android.app.Activity
import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import kotlin.system.exitProcess

class ActivityManageUtil {

    lateinit var topActivity: Activity
    val activityRefs: MutableList<WeakReference<Activity>> = mutableListOf()
    val context: Application by lazy { AppContextUtil.context }

    companion object {
        @JvmStatic val instance: ActivityManageUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityManageUtil() }
    }

    fun finishAllActivities() {
        // References are removed in a second pass because removing from the list while iterating
        // it throws ConcurrentModificationException.
        val deadRefs: MutableList<WeakReference<Activity>> = mutableListOf()
        for (activityRef in activityRefs) {
            val activity = activityRef.get()
            if (activity != null && !activity.isFinishing)
                activity.finish()
            // Every reference is dropped, including those whose activity was already collected or
            // finishing.
            deadRefs.add(activityRef)
        }
        for (deadRef in deadRefs) {
            if (activityRefs.contains(deadRef))
                activityRefs.remove(deadRef)
        }

        // 延迟 300ms 后结束进程
        CoroutineScope(Dispatchers.Main).launch {
            // The coroutine runs on the main dispatcher, so the exit waits until the current
            // main-thread work has returned.
            delay(300L)
            exitProcess(0)
        }
    }

    fun finishOtherActivities() {
        val deadRefs: MutableList<WeakReference<Activity>> = mutableListOf()
        for (activityRef in activityRefs) {
            val activity = activityRef.get()
            // A cleared reference yields null, which differs from topActivity, so it is dropped
            // too.
            if (activity != this.topActivity) {
                if (activity != null && !activity.isFinishing)
                    activity.finish()
                deadRefs.add(activityRef)
            }
        }
        for (deadRef in deadRefs) {
            if (activityRefs.contains(deadRef))
                activityRefs.remove(deadRef)
        }
    }

}
