/*
 * Runs a permission request in its own activity and reports the outcome through the static
 * callback held by PermissionHelper. onCreate reads the intent extras and then does one of three
 * things: it opens the notification settings, asks for denied runtime permissions directly or
 * after a tip dialog, or reports success at once. onRequestPermissionsResult, the dialogs and
 * onResume then settle the outcome, sharing the resumedOnce and openedSettings flags. Each of
 * their reporting paths ends in invokeCallback.
 */
package com.fenvetix.appcomponent.permissionManager;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import app.common.presenter.StringUtil2;
import app.permission.CancelClickListener;
import app.permission.PermissionHelper;
import app.permission.RetryClickListener;

import java.io.Serializable;

/**
 * 系统权限申请界面
 */
public class PermissionsActivity extends Activity {

    /**
     * Matched in onRequestPermissionsResult; a result with another code skips the all-granted
     * check and goes straight to the per-permission loop.
     */
    public static final int REQUEST_CODE = 0; //权限请求码

    public boolean showTip = false;
    public TipInfo tipInfo;
    public String[] permissions;
    public boolean requestNotification = false;
    /**
     * Lets onResume ignore the first resume after onCreate has launched the notification settings,
     * so the check runs only on return.
     */
    private boolean resumedOnce = false;
    /**
     * Set when the user is sent to the app details page, so onResume reports failure instead of
     * waiting if a permission is still denied.
     */
    private boolean openedSettings = false;


    /**
     * Reports at most once: the static callback is cleared after use, so a later call in the same
     * flow only finishes the activity. It finishes even when no callback is set.
     */
    public final void invokeCallback(boolean granted) {

        PermissionHelper.PermissionCallback callback = PermissionHelper.callback;
        if (callback != null) {
            if (granted) {
                callback.onSuccess();
            } else {
                callback.onFailed();
            }
            PermissionHelper.callback = null;
        }

        finish();
    }

    /**
     * The result code is RESULT_OK for both outcomes; callers learn the outcome only through the
     * callback.
     */
    public final void finishWithResult(boolean granted) {
        setResult(RESULT_OK);
        invokeCallback(granted);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 是否请求通知权限，true：打开设置页面，false：请求运行时权限
         */
        requestNotification = getIntent().getBooleanExtra("REQUEST_NOTIFICATION", false);
        /**
         * 是否显示提示框
         */
        showTip = getIntent().getBooleanExtra("showTip", false);
        Serializable tip = getIntent().getSerializableExtra("tip");
        /**
         * 需要请求的权限
         */
        permissions = getIntent().getStringArrayExtra("extra_permission");
        // Without a tip extra a default TipInfo is built; the dialog below still falls back to
        // default text for any empty field.
        if (tip == null) {
            tipInfo = new TipInfo("帮助", "当前应用缺少必要权限。\n \n 请点击 \"设置\"-\"权限\"-打开所需权限。",
                    "取消", "设置");
        } else {
            tipInfo = (TipInfo) tip;
        }
        /**
         * 跳转通知权限设置界面
         */
        if (requestNotification) {
            Intent intent = new Intent();
            // From Android O the package goes in the platform extra; from Lollipop up to O the
            // same action carries app_package and app_uid extras; older releases open the app
            // details page instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            } else {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
            }
            startActivity(intent);
        } else {
            // A missing extra_permission extra throws; otherwise the denied check decides between
            // asking and reporting success straight away.
            if (getIntent() == null || !getIntent().hasExtra("extra_permission")) {
                throw new RuntimeException("需要传入请求权限");
            }
            boolean anyPermissionDenied = PermissionHelper.getInstance().isAnyPermissionDenied(this, permissions);
            if (anyPermissionDenied) {
                // With showTip the tip dialog comes first and its buttons are handled by
                // CancelClickListener and RetryClickListener; no system request is made on this
                // branch.
                if (showTip) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PermissionsActivity.this,
                            R.style.Theme_AppCompat_Light_Dialog_Alert);
                    builder.setTitle(TextUtils.isEmpty(tipInfo.title) ? "帮助" : tipInfo.title);
                    builder.setMessage(TextUtils.isEmpty(tipInfo.content)
                            ? "当前应用缺少必要权限。\n \n 请点击 \"设置\"-\"权限\"-打开所需权限。" : tipInfo.content);
                    /**
                     * 设置取消事件
                     */
                    builder.setNegativeButton(TextUtils.isEmpty(tipInfo.cancel)
                            ? "取消" : tipInfo.cancel, new CancelClickListener(PermissionsActivity.this));
                    /**
                     * 设置确定事件
                     */
                    builder.setPositiveButton(TextUtils.isEmpty(tipInfo.ensure)
                            ? "设置" : tipInfo.ensure, new RetryClickListener(PermissionsActivity.this));
                    builder.setCancelable(false);
                    builder.show();
                } else {
                    ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
                }
            } else {
                invokeCallback(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            // An empty grantResults array leaves granted true, so it counts as all granted.
            boolean granted = true;
            for (int grant : grantResults) {
                if (grant == PackageManager.PERMISSION_DENIED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                finishWithResult(true);
                return;
            }
        }
        //判断用户是否勾选 "不再询问"
        for (int i = 0, len = permissions.length; i < len; i++) {
            String permission = permissions[i];
            // Only the first permission not granted is examined, because both branches below break
            // out of the loop. For permissions {A, B} with results {GRANTED, DENIED}, A is skipped
            // and B decides.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            // A denied permission with no rationale to show means the user chose not to be asked
            // again, so only the settings page can grant it; with a rationale the flow ends with
            // failure.
            if (!shouldShowRequestPermissionRationale) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                builder.setTitle("权限设置");
                builder.setMessage("请前往应用设置中打开相关权限，否则功能无法正常运行？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setResult(RESULT_OK);
                        invokeCallback(false);
                        finish();
                    }
                });
                // Does not finish; on return from settings onResume re-checks and reports success
                // if nothing is denied, failure otherwise.
                builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse(StringUtil2.newStringBuilderStr("package:").append(getPackageName()).toString());
                        intent.setData(uri);
                        openedSettings = true;
                        startActivity(intent);
                    }
                });
                builder.setCancelable(false);
                builder.show();
                break;
            } else {
                finishWithResult(false);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requestNotification) {
            // The first resume follows the startActivity call in onCreate, before the user has
            // visited settings, so it is skipped; the next one reads the current notification
            // state.
            if (!resumedOnce) {
                resumedOnce = true;
                return;
            }
            boolean enabled = NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled();
            invokeCallback(enabled);
        } else {
            // While any permission is still denied, the activity stays open for the dialog or
            // permission result to decide, unless the user is back from the settings page.
            boolean denied = PermissionHelper.getInstance().isAnyPermissionDenied(this, permissions);
            if (!denied) {
                invokeCallback(true);
            } else if (openedSettings) {
                finishWithResult(false);
            }
        }
    }
}
