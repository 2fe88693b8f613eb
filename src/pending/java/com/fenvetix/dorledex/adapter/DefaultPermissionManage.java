/*
 * Supplies the fixed list of permission groups: location, camera, contacts, storage, Bluetooth and
 * microphone. Each Permission carries a display name, a description, a help page address, a false
 * flag and the Android permission strings it covers. The single instance is created lazily on the
 * first getInstance call. getPermissions builds a fresh list on every call, so callers get their
 * own list each time.
 */
package com.fenvetix.dorledex.adapter;

import android.Manifest;

import com.fenvetix.platform.bean.Permission;

import java.util.ArrayList;
import java.util.List;

public class DefaultPermissionManage {

    static DefaultPermissionManage instance;

    public static DefaultPermissionManage getInstance() {
        if (instance == null) {
            instance = new DefaultPermissionManage();
        }
        return instance;
    }

    public List<Permission> getPermissions() {
        List<Permission> permissions = new ArrayList<>();
        List<String> permission1 = new ArrayList<>();
        // Location bundles coarse and fine, so a single entry covers both runtime permissions.
        permission1.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permission1.add(Manifest.permission.ACCESS_FINE_LOCATION);
        // Entries appear in the order they are added, from location first to microphone last. The
        // fourth argument is false for each of them.
        permissions.add(new Permission("位置信息权限", "允许本应用访问位置信息权限", "https://download.payapp.example/mobile/Qxsz/qx_wz.html", false, permission1));

        List<String> permission2 = new ArrayList<>();
        permission2.add(Manifest.permission.CAMERA);
        permissions.add(new Permission("相机权限", "允许本应用访问相机权限", "https://download.payapp.example/mobile/Qxsz/qx_xj.html", false, permission2));

        List<String> permission3 = new ArrayList<>();
        permission3.add(Manifest.permission.READ_CONTACTS);
        permissions.add(new Permission("通讯录权限", "允许本应用访问通讯录权限", "https://download.payapp.example/mobile/Qxsz/qx_txl.html", false, permission3));

        List<String> permission4 = new ArrayList<>();
        permission4.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The storage entry covers both read and write access.
        permission4.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(new Permission("相册权限", "允许本应用访问相册/存储权限", "https://download.payapp.example/mobile/Qxsz/qx_xc.html", false, permission4));

        //蓝牙不附带具体权限
        ArrayList<String> permission5 = new ArrayList<>();
        permissions.add(new Permission("蓝牙权限", "允许本应用访问蓝牙权限", "https://download.payapp.example/mobile/Qxsz/qx_ly.html", false, permission5));

        List<String> permission6 = new ArrayList<>();
        permission6.add(Manifest.permission.RECORD_AUDIO);
        // The microphone entry maps to RECORD_AUDIO alone.
        permissions.add(new Permission("麦克风权限", "允许本应用访问麦克风权限", "https://download.payapp.example/mobile/Qxsz/qx_mkf.html", false, permission6));

        return permissions;
    }
}
