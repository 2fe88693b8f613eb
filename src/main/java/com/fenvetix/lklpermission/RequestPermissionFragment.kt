package com.fenvetix.lklpermission

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Headless fragment that asks for the permissions in its "INTENT_TO_START" argument (code 24) and
 * hands the result to callback. After the app settings page (1001) it asks again with code 25.
 */
class RequestPermissionFragment : Fragment() {

    interface ResultCallback {
        fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)

        fun onCancel()
    }

    var callback: ResultCallback? = null

    private var permissions: Array<String> = emptyArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        permissions = arguments?.getStringArray("INTENT_TO_START") ?: emptyArray()
        requestPermissions(permissions, 24)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        callback?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            requestPermissions(permissions, 25)
        }
    }

    fun finishRequest() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
