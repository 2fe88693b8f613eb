/*
 * Lifecycle listener that, on every activity creation, stores the new activity in the shared
 * ActivityManageUtil as its top activity and as a weak reference, then prunes stale references
 * from that list.
 */
package app.common

import android.app.Activity
import android.os.Bundle
import com.fenvetix.lklbase.utils.ActivityManageUtil
import java.lang.ref.WeakReference

class ActivityTracker(val activityManager: ActivityManageUtil): ActivityLifecycleAdapter() {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityManager.topActivity = activity
        activityManager.activityRefs.add(WeakReference(activity))
        // Stale references are gathered first and removed in a second pass, so the list is not
        // changed while it is being iterated; the just-added activity stays unless it is already
        // finishing.
        val unusedRefs = ArrayList<WeakReference<Activity>>()
        for (ref in activityManager.activityRefs) {
            val act = ref.get()
            if (act == null || act!!.isFinishing()) {
                unusedRefs.add(ref)
            }
        }
        for (ref in unusedRefs) {
            if (activityManager.activityRefs.contains(ref)) {
                activityManager.activityRefs.remove(ref)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
