package f.k.p.lifecycle

import android.app.Activity
import android.os.Bundle
import app.common.ActivityLifecycleAdapter
import com.fenvetix.dorledex.manage.ActivityManage

/**
 * 把 Activity 的创建、回到前台与销毁记入 [ActivityManage]
 */
class ActivityLifecycleTracker(val activityManage: ActivityManage) : ActivityLifecycleAdapter() {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityManage.addActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        activityManage.setTopActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityManage.removeActivity(activity)
    }
}
