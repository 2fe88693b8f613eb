package com.fenvetix.library.util;

import android.util.Log;

/**
 * Debug log of the old screens.
 */
public class LogUtil {
    private static final String TAG = "dorledex";

    public static void print(String tag, String message) {
        d(tag, message);
    }

    public static void print(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
