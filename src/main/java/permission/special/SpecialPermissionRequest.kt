/*
 * Holds state for one special permission request: the fragment and a Boolean result listener, both
 * lateinit and unusable until assigned, plus a weak reference to the activity.
 */
package permission.special

import androidx.fragment.app.FragmentActivity
import com.fenvetix.lklpermission.special.SpecialPermissionFragment
import java.lang.ref.Reference
import java.lang.ref.WeakReference

class SpecialPermissionRequest
constructor(
    activity: FragmentActivity) {

    val resultTag = "ACTIVITY_RESULT_FRAGMENT_WEEEEE_SPECIAL"

    lateinit var fragment: SpecialPermissionFragment

    var activityRef: Reference<FragmentActivity>

    lateinit var listener: (Boolean) -> Unit

    init {
        activityRef = WeakReference(activity)
    }

}
