package com.fenvetix.platform.statistic;

import android.content.Context;

import com.avos.avoscloud.AVAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics events of the quick-arrive cash-type screens, with the terminal (psamNo) and the chosen
 * cash type as their dimensions.
 */
public class PublicToEvent {

    public static void cashTypeSettingEvent(String psamNo, Context context) {
        onEvent(context, "CashTypeSetting", psamNo, null);
    }

    public static void cashTypeSelectEvent(String cashType, String psamNo, Context context) {
        onEvent(context, "CashTypeSelect", psamNo, cashType);
    }

    public static void cashTypeConfirmEvent(String cashType, String psamNo, Context context) {
        onEvent(context, "CashTypeConfirm", psamNo, cashType);
    }

    public static void onArriverSettingEvent(Context context) {
        AVAnalytics.onEvent(context, "ArriverSetting", new HashMap<String, String>());
    }

    public static void trackEvent(String event, Context context) {
        AVAnalytics.onEvent(context, event, new HashMap<String, String>());
    }

    public static void onEvent(String event, Context context) {
        trackEvent(event, context);
    }

    public static void onStatEvent(String event, Context context) {
        trackEvent(event, context);
    }

    /** The open-business tap, with whether the face check had passed. */
    public static void onOpenBusinessClick(Context context, boolean faceAuth) {
        Map<String, String> dimensions = new HashMap<>();
        dimensions.put("faceAuth", String.valueOf(faceAuth));
        AVAnalytics.onEvent(context, "OpenBusinessClick", dimensions);
    }

    public static void trackCustomEvent(String event, Context context) {
        trackEvent(event, context);
    }

    public static void onPageEvent(String page, Context context) {
        Map<String, String> dimensions = new HashMap<>();
        dimensions.put("page", page);
        AVAnalytics.onEvent(context, "PageView", dimensions);
    }

    private static void onEvent(Context context, String event, String psamNo, String cashType) {
        Map<String, String> dimensions = new HashMap<>();
        dimensions.put("psamNo", psamNo);
        if (cashType != null) {
            dimensions.put("cashType", cashType);
        }
        AVAnalytics.onEvent(context, event, dimensions);
    }
}
