/*
 * Holds a guide-result fragment under a fixed tag plus a weak activity reference, so the activity
 * is not kept alive; fragment must be assigned before it is read.
 */
package app.login.guide

import androidx.fragment.app.FragmentActivity
import com.fenvetix.dorledex.ui.login.activity.guide.GuideResultFragment
import java.lang.ref.Reference
import java.lang.ref.WeakReference

/**
 * 引导结果 Fragment 持有者
 */
class GuideResultHolder(activity: FragmentActivity) {
    val tag: String = "ACTIVITY_RESULT_FRAGMENT_WEEEEE_GUIDE"
    lateinit var fragment: GuideResultFragment
    var activityRef: Reference<FragmentActivity> = WeakReference(activity)
}
