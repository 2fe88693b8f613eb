/*
 * Supplies default permissions and an adapter over them.
 */
package com.fenvetix.dorledex.ui.permission

import com.fenvetix.dorledex.adapter.list.PermissionManageAdapter
import com.fenvetix.dorledex.bean.Permission
import com.fenvetix.dorledex.bean.default_.DefaultAdvManage
import com.fenvetix.dorledex.model.BaseViewModel

class PermissionManageActivityModel : BaseViewModel() {
    var permissions: List<Permission> = DefaultAdvManage.INSTANCE.getPermissionDefault()
    /**
     * Built on first access from the current permissions, so reassigning permissions afterwards
     * does not reach an adapter that already exists.
     */
    val adapter by lazy { PermissionManageAdapter(permissions) }

    init {
        title.postValue("权限管理")

    }
}
