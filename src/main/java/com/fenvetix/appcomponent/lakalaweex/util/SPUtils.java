package com.fenvetix.appcomponent.lakalaweex.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * Written for the Weex layer's missing key-value store (its callers: init, getString/putString,
 * getBoolean/putBoolean, getData/putData as JSON, remove), kept in one SharedPreferences file.
 */
public class SPUtils {
    private static SharedPreferences sp;

    public static void init(Application application) {
        sp = application.getSharedPreferences("lakalaweex", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp.getString(key, "");
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static <T> T getData(String key, Class<T> clazz) {
        String json = sp.getString(key, null);
        return json == null ? null : JSON.parseObject(json, clazz);
    }

    public static void putData(String key, Object value) {
        sp.edit().putString(key, JSON.toJSONString(value)).apply();
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
