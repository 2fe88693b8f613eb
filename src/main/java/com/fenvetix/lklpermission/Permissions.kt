package com.fenvetix.lklpermission

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.fenvetix.lklpermission.special.RequestPermissionsAction
import com.fenvetix.lklpermission.special.RequestPermissionsCallback
import com.fenvetix.lklpermission.special.SpecialPermissionFragment
import com.fenvetix.lklpermission.special.SpecialPermissionType
import permission.special.SpecialPermissionRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Entry points of the permission module: they suspend until the user answers.
 * requestPermissions: true when every permission is granted; with showTip a refusal offers the
 * app's settings page (the fragment asks again on its return, request 1001).
 */
suspend fun requestPermissions(activity: FragmentActivity, permissions: List<String>, showTip: Boolean): Boolean {
    if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) return true
    return suspendCoroutine { continuation ->
        val fragment = RequestPermissionFragment()
        fragment.arguments = android.os.Bundle().apply { putStringArray("INTENT_TO_START", permissions.toTypedArray()) }
        fragment.callback = object : RequestPermissionFragment.ResultCallback {
            override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
                val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                if (!granted && showTip && requestCode == 24) {
                    AlertDialog.Builder(fragment.requireActivity()).setTitle("提示").setMessage("缺少必要权限，请在设置中开启")
                        .setPositiveButton("去设置") { dialog, _ ->
                            dialog.dismiss()
                            fragment.startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.packageName)), 1001)
                        }
                        .setNegativeButton("取消") { dialog, _ -> dialog.dismiss(); onCancel() }
                        .setCancelable(false).show()
                    return
                }
                fragment.finishRequest()
                continuation.resume(granted)
            }

            override fun onCancel() {
                fragment.finishRequest()
                continuation.resume(false)
            }
        }
        activity.supportFragmentManager.beginTransaction().add(fragment, "ACTIVITY_RESULT_FRAGMENT_PERMISSION").commitNowAllowingStateLoss()
    }
}

/** Checks a switch of the system (GPS, notifications); the fragment asks the user to turn it on. */
suspend fun requestSpecialPermission(activity: FragmentActivity, type: SpecialPermissionType): Boolean =
    suspendCoroutine { continuation ->
        val request = SpecialPermissionRequest(activity)
        request.listener = { continuation.resume(it) }
        val fragment = SpecialPermissionFragment()
        fragment.arguments = android.os.Bundle().apply { putSerializable("INTENT_TO_START", type) }
        fragment.onPermissionListener = RequestPermissionsCallback(request)
        request.fragment = fragment
        RequestPermissionsAction(activity, fragment, request)()
    }
