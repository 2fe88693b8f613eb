/*
 * Adds the permission fragment to the activity with no container, under the request's result tag.
 * commitNow runs the transaction before returning, so the fragment is attached and starts its
 * lifecycle before invoke ends.
 */
package com.fenvetix.lklpermission.special

import androidx.fragment.app.FragmentActivity
import permission.special.SpecialPermissionRequest

/**
 * 权限申请动作
 */
internal class RequestPermissionsAction(
    val activity: FragmentActivity,
    val fragment: SpecialPermissionFragment,
    val request: SpecialPermissionRequest
) {
    operator fun invoke() {
        activity.supportFragmentManager
            .beginTransaction()
            .add(fragment, request.resultTag)
            .commitNowAllowingStateLoss()
    }
}
