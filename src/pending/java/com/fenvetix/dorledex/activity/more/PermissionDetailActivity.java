/*
 * Shows a web page about one permission, passed in as the serialized "permission" extra, and lets
 * that page start a permission flow through a custom-scheme link. When the page follows an
 * "lklmpos" link with launch=setting, handlePermission either opens this app's system settings
 * page or asks for the runtime permissions listed in the Permission. The answer to that request
 * comes back to onRequestPermissionsResult under code 1001. There, any denial leads to the
 * settings page, and a full grant closes the screen. initUI must run after setContentView, because
 * it looks up the web view in that layout.
 */
package com.fenvetix.dorledex.activity.more;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvetix.library.util.LogUtil;
import com.fenvetix.platform.bean.Permission;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.activity.webbusiness.BusWebView;

public class PermissionDetailActivity extends AppBaseActivity {


    BusWebView webView;
    private Permission permission;

    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_permission_detail);
        initUI();

    }


    @Override
    protected void initUI() {
        super.initUI();
        // The Permission read here gives both the bar title and the URL that the web view loads.
        if (getIntent().getSerializableExtra("permission") != null) {
            permission = (Permission) getIntent().getSerializableExtra("permission");
        }
        navigationBar.setTitle(permission.getTitle());
        navigationBar.setBackText("返回");
        webView = (BusWebView) findViewById(R.id.webview);
        webView.initSettings();
        webView.loadUrl(permission.getUrl());

        // Links followed inside the loaded page pass through this client. Returning false lets the
        // web view load ordinary URLs itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d(url);
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                // The page asks to open the permission settings via a custom scheme link
                if (TextUtils.equals(scheme, "lklmpos")) {
                    if ("setting".equals(uri.getQueryParameter("launch"))) {
                        handlePermission(PermissionDetailActivity.this, permission);
                    }

                    return true;
                }

                return false;
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 matches the code that handlePermission passes to requestPermissions.
        if (requestCode == 1001) {
            // One denied entry is enough to go to settings. An empty result array skips the loop
            // and finishes the activity.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    openAppSettings();
                    return;
                }
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void openAppSettings() {
        // The package: URI opens this app's own details page in system settings. 1002 is used as
        // its request code.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        startActivityForResult(intent, 1002);
    }

    private void handlePermission(Context context, Permission permission) {
        // With no runtime permissions listed there is nothing to request, so the settings page is
        // the only step.
        if (permission.getPermissionName() == null || permission.getPermissionName().size() == 0) {
            openAppSettings();
            return;
        }
        // A title equal to the notification-permission title also goes straight to settings rather
        // than through requestPermissions.
        if (permission.getTitle().equals("通知权限")) {
            openAppSettings();
            return;
        }

        // Runtime checks exist only from Android 6.0 (M). Older versions grant permissions at
        // install time, so they get the settings page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final int LocationPermissionCode = 1001;

            boolean allSuccess = true;
            // The labeled break stops at the first permission that is not yet granted.
            permissionLable:
            for (int i = 0; i < permission.getPermissionName().size(); i++) {
                int hasPermission = ActivityCompat.checkSelfPermission(context, permission.getPermissionName().get(i));
                if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                    allSuccess = false;
                    break permissionLable;
                }
            }
            // If every listed permission is already held, a request would change nothing, so
            // settings is opened instead.
            if (allSuccess) {
                openAppSettings();
            } else {
                // Copies the list into the array that requestPermissions takes. Every listed
                // permission is requested, including ones already granted.
                String[] permissionStr = new String[permission.getPermissionName().size()];
                for (int i = 0; i < permission.getPermissionName().size(); i++) {
                    permissionStr[i] = permission.getPermissionName().get(i);
                }

                ActivityCompat.requestPermissions(this, permissionStr, LocationPermissionCode);
            }
        } else {
            openAppSettings();
        }
    }
}
