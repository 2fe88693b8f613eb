package com.fenvetix.dorledex.bean

import java.io.Serializable

/**
 * 权限管理的一行：标题、说明、说明页地址、是否已开启，以及对应的系统权限
 */
data class Permission(
    val title: String,
    val describe: String,
    val url: String,
    var isEnable: Boolean,
    private val permissions: List<String>
) : Serializable {
    /** 对应的系统权限名 */
    val permissionName: List<String> get() = permissions
}
