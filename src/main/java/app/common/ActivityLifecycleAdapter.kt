/*
 * Gives empty bodies for six lifecycle callbacks so subclasses override only what they need;
 * onActivityCreated stays unimplemented, so each concrete subclass must still write it.
 */
package app.common

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * For those ActivityLifecycleCallbacks that want to handle only certain callback functions.
 */

abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}
}
