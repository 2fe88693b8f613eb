package com.fenvetix.appcomponent.lakalaweex.util;

import android.widget.Toast;

import org.apache.weex.WXEnvironment;

/**
 * Written for the Weex layer's missing toast helper (getInstance().toast(msg)).
 */
public class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void toast(String msg) {
        Toast.makeText(WXEnvironment.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }
}
