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

    private static void onEvent(Context context, String event, String psamNo, String cashType) {
        Map<String, String> dimensions = new HashMap<>();
        dimensions.put("psamNo", psamNo);
        if (cashType != null) {
            dimensions.put("cashType", cashType);
        }
        AVAnalytics.onEvent(context, event, dimensions);
    }
}
