/*
 * Supplies the default permission entries, each with a label, a description, an explanation page
 * URL, a disabled flag and the Android permission strings it covers.
 */
package com.fenvetix.dorledex.bean.default_

import com.fenvetix.dorledex.bean.Permission

class PermissionDefault {

    companion object {
        /**
         * Created lazily on first access, and only once even when several threads reach it at the
         * same time.
         */
        val INSTANCE: PermissionDefault by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PermissionDefault() }
    }

    /**
     * This getter has no backing field, so each read builds a fresh list of six entries, all with
     * isEnable false. A caller can change flags on its copy without altering what the next read
     * returns.
     */
    val permissionDefault: List<Permission>
        get() {
            val listBean = arrayListOf<Permission>()
            // The location entry covers two permission strings, coarse and fine, so callers must
            // treat the entry as a group rather than a single permission.
            listBean.add(
                Permission("位置信息权限",
                "允许收款宝访问位置信息权限",
                "https://download.example/app/Qxsz-xin/qx_wz.html",
                isEnable = false, permissions = arrayListOf(
                    "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")))
            listBean.add(Permission("相机权限",
                "允许收款宝访问相机权限",
                "https://download.example/app/Qxsz-xin/qx_xj.html",
                isEnable = false, permissions = arrayListOf("android.permission.CAMERA")))
            listBean.add(Permission("通讯录权限",
                "允许收款宝访问通讯录权限",
                "https://download.example/app/Qxsz-xin/qx_txl.html",
                isEnable = false, permissions= arrayListOf("android.permission.READ_CONTACTS")))
            listBean.add(Permission("相册权限",
                "允许收款宝访问相册/存储权限",
                "https://download.example/app/Qxsz-xin/qx_xc.html",
                isEnable = false, permissions = arrayListOf(
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")))
            // The Bluetooth and notification entries carry empty permission lists.
            listBean.add(Permission("蓝牙权限",
                "允许收款宝访问蓝牙权限",
                "https://download.example/app/Qxsz-xin/qx_ly.html",
                isEnable = false, permissions = arrayListOf()))
            listBean.add(Permission("通知权限",
                "允许收款宝访问通知权限",
                "https://download.example/app/Qxsz-xin/qx_xx.html",
                isEnable = false, permissions = arrayListOf()))
            return listBean
        }
}
