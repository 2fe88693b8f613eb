package com.fenvetix.platform2.swiper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils;

/**
 * The terminal key that the virtual terminal sign-up answer carries, kept on the phone until cleared.
 */
public class TerminalKey {
    private static final String KEY = "terminalKey";

    public interface VirtualTerminalSignUpListener {
        void onStart();

        void onError(String msg);

        void onSuccess();
    }

    /** Keeps the sign-up answer (a JSON object) on the phone. */
    public static void virtualTerminalSignUp2Local(String body, VirtualTerminalSignUpListener listener) {
        listener.onStart();
        JSONObject json;
        try {
            json = JSON.parseObject(body);
        } catch (Exception e) {
            listener.onError(e.getMessage());
            return;
        }
        if (json == null || json.isEmpty()) {
            listener.onError("empty sign-up answer");
            return;
        }
        SPUtils.putString(KEY, json.toJSONString());
        listener.onSuccess();
    }

    /** The kept sign-up answer, or null. */
    public static String get() {
        String key = SPUtils.getString(KEY);
        return TextUtils.isEmpty(key) ? null : key;
    }

    public static void clear() {
        SPUtils.putString(KEY, "");
    }
}
