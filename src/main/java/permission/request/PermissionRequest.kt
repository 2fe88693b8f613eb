/*
 * Holds the state of one runtime permission request and turns its result into listener calls.
 * callback reduces grantResults to all-granted or not, notifies the matching success or failed
 * listeners plus every result listener, then calls finishRequest() on the fragment. Under request
 * code 24 with forced set, a denial shows a settings dialog instead. The activity is held only
 * weakly.
 */
package permission.request

import android.app.AlertDialog
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.fenvetix.lklpermission.RequestPermissionFragment
import permission.callback.PermissionFailedListener
import permission.callback.PermissionResultListener
import permission.callback.PermissionSuccessListener
import java.lang.ref.Reference
import java.lang.ref.WeakReference

class PermissionRequest
constructor(
    activity: FragmentActivity,
    isFoce : Boolean) {

    val resultTag = "ACTIVITY_RESULT_FRAGMENT_WEEEEE"

    val successListeners: ArrayList<PermissionSuccessListener> = ArrayList()

    val failedListeners: ArrayList<PermissionFailedListener> = ArrayList()

    val resultListeners: ArrayList<PermissionResultListener> = ArrayList()

    // Must be assigned before any callback method runs: each outcome path calls finishRequest() on
    // it, and an unassigned lateinit throws UninitializedPropertyAccessException.
    lateinit var fragment: RequestPermissionFragment

    // WeakReference, so this request does not keep the activity alive; get() returns null once it
    // is collected.
    var activityRef: Reference<FragmentActivity>

    var callback: RequestPermissionFragment.ResultCallback = object : RequestPermissionFragment.ResultCallback{
        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
            // Only code 24 consults forced; any code other than 24 or 25 notifies nobody and
            // leaves the fragment unfinished.
            if (requestCode == 24) {
                var isSuccess = grantResults.isNotEmpty()
                // A single denial fails the whole request; an empty grantResults array counts as
                // failure.
                for (g in grantResults) {
                    // For grantResults [GRANTED, DENIED], the loop stops at the second entry with
                    // isSuccess false.
                    if (g == PackageManager.PERMISSION_DENIED) {
                        isSuccess = false
                        break
                    }
                }
                if (isSuccess) {
                    // Success-only listeners run before result listeners, and finishRequest()
                    // comes after all of them.
                    for (listener in successListeners) {
                        listener.onSuccess()
                    }

                    for (listener in resultListeners) {
                        listener.onSuccess()
                    }
                    fragment.finishRequest()
                } else {
                    // forced is read when the result arrives, so the value set in init applies
                    // even though the property is declared below callback.
                    if (!forced) {
                        for (listener in failedListeners) {
                            listener.onFailed()
                        }

                        for (listener in resultListeners) {
                            listener.onFailed()
                        }
                        fragment.finishRequest()

                    } else {
                        // Permissions are required: offer to open the app settings instead of failing
                        val context = fragment.activity

                        // Requires the fragment to still be attached to an activity when the
                        // denial is handled.
                        val dialog = AlertDialog.Builder(context!!)
                        dialog.setTitle("提示")
                        dialog.setMessage("示例应用需要必要的权限")
                        dialog.setPositiveButton("去设置", AppSettingsClickListener(fragment, context!!))
                        dialog.setNegativeButton("取消", CancelClickListener(fragment))
                        // The dialog can be left only through its buttons; this path itself
                        // notifies no listener and does not call finishRequest().
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                }
            } else if (requestCode == 25) {
                // Same all-granted rule as code 24, but here a denial always notifies the failure
                // listeners.
                var isSuccess = grantResults.isNotEmpty()
                for (g in grantResults) {
                    if (g == PackageManager.PERMISSION_DENIED) {
                        isSuccess = false
                        break
                    }
                }
                if (isSuccess) {
                    for (listener in successListeners) {
                        listener.onSuccess()
                    }

                    for (listener in resultListeners) {
                        listener.onSuccess()
                    }
                    fragment.finishRequest()
                } else {
                    for (listener in failedListeners) {
                        listener.onFailed()
                    }

                    for (listener in resultListeners) {
                        listener.onFailed()
                    }

                    fragment.finishRequest()
                }
            }
        }

        // Cancellation counts as failure: failed listeners, then result listeners, then
        // finishRequest().
        override fun onCancel() {
            for (listener in failedListeners) {
                listener.onFailed()
            }

            for (listener in resultListeners) {
                listener.onFailed()
            }

            fragment.finishRequest()
        }

    }

    var forced = false
    init {
        activityRef = WeakReference(activity)
        forced = isFoce

    }

}
