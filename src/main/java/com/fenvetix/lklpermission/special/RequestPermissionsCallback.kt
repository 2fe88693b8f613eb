/*
 * Hands the result to the request's listener, then removes the request's fragment. A fragment that
 * is already detached has no manager, so it is left alone.
 */
package com.fenvetix.lklpermission.special

import permission.special.SpecialPermissionRequest

/**
 * 权限申请回调
 */
internal class RequestPermissionsCallback(private val request: SpecialPermissionRequest) :
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        request.listener(result)
        val fragment = request.fragment
        fragment.fragmentManager?.beginTransaction()?.remove(fragment)?.commitAllowingStateLoss()
    }
}
