package com.fenvetix.library.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts of the old screens, by text or by string resource. Empty text shows nothing.
 */
public class ToastUtil {

    public static void showToast(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, int resId) {
        showToastByRes(context, resId);
    }

    public static void showToastByRes(Context context, int resId) {
        if (context != null) {
            showToast(context, context.getString(resId));
        }
    }

    public static void showToastText(Context context, String message) {
        showToast(context, message);
    }

    public static void showToastRes(Context context, int resId) {
        showToastByRes(context, resId);
    }

    public static void showToastDuration(Context context, String message, int duration) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, duration).show();
        }
    }

    public static void toast(Context context, String message) {
        showToast(context, message);
    }

    public static void toastRes(Context context, int resId) {
        showToastByRes(context, resId);
    }

    public static void toastText(Context context, String message) {
        showToast(context, message);
    }
}
