/*
 * Checks one system setting, either GPS location or app notifications, when the fragment is
 * created, and reports the outcome as a Boolean through onPermissionListener. If the setting is
 * already on, the listener gets true at once. Otherwise a non-cancelable dialog offers to open
 * settings or to cancel, and both buttons are handled by listeners that receive this fragment.
 * After the user returns, onActivityResult re-reads the setting for request code 1001 or 1002 and
 * reports it.
 */
package com.fenvetix.lklpermission.special

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import permission.special.LocationSettingsClickListener
import permission.special.SpecialCancelClickListener
import permission.special.SpecialDenyClickListener
import permission.special.SpecialSettingsClickListener

class SpecialPermissionFragment : Fragment() {
    lateinit var specialPermissionType: SpecialPermissionType
    /**
     * Must be assigned before the fragment is added, because onCreate may call it immediately.
     */
    lateinit var onPermissionListener: (Boolean) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance is not recreated on configuration changes, so the fields set before
        // adding it survive activity recreation.
        retainInstance = true
        // The arguments must hold a SpecialPermissionType under "INTENT_TO_START". Otherwise the
        // lateinit read in the when below throws.
        arguments?.apply {
            specialPermissionType = getSerializable("INTENT_TO_START") as SpecialPermissionType
        }

        when (specialPermissionType) {
            SpecialPermissionType.GPS -> {
                if (isGpsEnabled()) {
                    onPermissionListener(true)
                } else {
                    AlertDialog.Builder(activity).run {
                        setTitle("提示")
                        setMessage("系统检测到未开启GPS定位服务,请开启")
                        setPositiveButton("去设置", LocationSettingsClickListener(this@SpecialPermissionFragment))
                        setNegativeButton("取消", SpecialCancelClickListener(this@SpecialPermissionFragment))
                        setCancelable(false)
                        show()
                    }
                }
            }
            SpecialPermissionType.Notify -> {
                if (NotificationManagerCompat.from(context!!).areNotificationsEnabled()) {
                    onPermissionListener(true)
                } else {
                    AlertDialog.Builder(activity).run {
                        setTitle("提示")
                        setMessage("用户在APP打开通知权限，手机系统未开启您的通知权限，请先打开。")
                        setPositiveButton("去设置", SpecialSettingsClickListener(this@SpecialPermissionFragment))
                        setNegativeButton("取消", SpecialDenyClickListener(this@SpecialPermissionFragment))
                        setCancelable(false)
                        show()
                    }
                }
            }
        }
    }

    fun isGpsEnabled(): Boolean {
        // Requires the fragment to be attached, because a null activity makes this cast throw.
        val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * The result code is ignored. The current state is re-read instead, so the listener reflects
     * what the user actually changed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001: GPS check, 1002: notification check
        if (requestCode == 1001) {
            onPermissionListener(isGpsEnabled())
        }
        if (requestCode == 1002) {
            onPermissionListener(NotificationManagerCompat.from(context!!).areNotificationsEnabled())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val defaultValue = 0
    }
}
