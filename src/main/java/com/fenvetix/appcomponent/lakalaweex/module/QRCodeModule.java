package com.fenvetix.appcomponent.lakalaweex.module;

import android.Manifest;
import android.app.Activity;
import android.widget.Toast;

import com.fenvetix.appcomponent.qrcodemodule.ScanConfig;

import app.permission.PermissionHelper;
import app.scan.ScanLauncher;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

/**
 * The module WeexManager registers as "QRCodeModule": startScan opens the scanner screen through app/scan's
 * ScanLauncher (after the camera permission, as the phone scan pay asks it) and answers the page with the text of
 * the code read.
 */
public class QRCodeModule extends WXModule {

    @JSMethod
    public void startScan(final JSCallback callback) {
        final Activity activity = (Activity) mWXSDKInstance.getContext();
        PermissionHelper.getInstance().requestPermissionsWithTip(activity, new String[]{Manifest.permission.CAMERA}, new PermissionHelper.PermissionCallback() {
            @Override
            public void onSuccess() {
                new ScanLauncher().start(activity, new ScanConfig(), new ScanLauncher.ScanCallback() {
                    @Override
                    public void onResult(String content) {
                        callback.invoke(content);
                    }
                });
            }

            @Override
            public void onFailed() {
                Toast.makeText(activity, "请打开相机相关权限", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
