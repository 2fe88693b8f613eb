/*
 * Holds the settings for one runtime permission request and a fragment that handles its result.
 * When results arrive, the fragment takes its pending request, reads the helper and activity from
 * it, and acts only if the request code matches the helper's and at least one result came back. If
 * every result is granted, it calls the helper's callback with the activity. Otherwise it shows a
 * dialog whose two buttons both receive the activity. With no pending request or no callback,
 * results are ignored.
 */
package com.belrivio.net.old_utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrivio.common.ui.activity.BaseActionBarActivity;

import app.http.util.FinishOnClickListener;
import app.ui.dialog.listener.AppSettingsClickListener;

import java.util.Objects;

public class AndroidPermissionHelper {

    /** 需要请求的权限集合 */
    public String[] permissions = {};
    /** 区分权限请求的Code */
    public int requestCode = 1001;
    /** 权限请求结果的回调 */
    public PermissionCallback callback;


    public static class PermissionHandleFragment extends Fragment {

        public interface PendingRequest {
        }

        /**
         * Must be an app.http.util.PermissionCallback when results arrive, because the fragment
         * casts it to that type; any other implementation throws ClassCastException.
         */
        public PendingRequest pendingRequest;
        public static final int NONE = 0;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Dropping the request releases the helper and the activity it refers to.
            pendingRequest = null;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            PendingRequest pendingRequest = this.pendingRequest;
            if (pendingRequest != null) {
                app.http.util.PermissionCallback handler = (app.http.util.PermissionCallback) pendingRequest;
                AndroidPermissionHelper helper = handler.helper;
                FragmentActivity activity = handler.activity;
                if (helper.requestCode == requestCode && grantResults.length > 0) {
                    // Granted only if every result equals PERMISSION_GRANTED (0)
                    int allGranted = 1;
                    for (int result : grantResults) {
                        // Example: results {0, -1} give 1 & 1 = 1, then 1 & 0 = 0, so the request
                        // counts as denied.
                        allGranted &= result == 0 ? 1 : 0;
                    }
                    PermissionCallback callback = helper.callback;
                    if (callback != null) {
                        if (allGranted != 0) {
                            callback.onGranted(activity);
                        } else {
                            // The denial path needs a BaseActionBarActivity: any other activity
                            // type throws ClassCastException, and a null activity fails
                            // requireNonNull.
                            BaseActionBarActivity paymentActivity = (BaseActionBarActivity) activity;
                            Objects.requireNonNull(paymentActivity);
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle("\u63d0\u793a");
                            builder.setMessage("\u641c\u7d22\u84dd\u7259\u9700\u8981\u4f4d\u7f6e\u4fe1\u606f\u8bbf\u95ee\u6743\u9650");
                            builder.setPositiveButton("\u53bb\u8bbe\u7f6e", new AppSettingsClickListener(paymentActivity, activity));
                            builder.setNegativeButton("\u53d6\u6d88", new FinishOnClickListener(true, paymentActivity));
                            // Back presses and outside taps do not dismiss it, so it closes
                            // through its buttons.
                            builder.setCancelable(false);
                            builder.show();
                        }
                    }
                }
            }
        }
    }

    /** 权限请求回调 */
    public interface PermissionCallback {
        void onGranted(Context context);
    }
}
