package com.fenvetix.platform.statistic;

import android.content.Context;

import app.analytics.Analytics;

/**
 * Analytics events of the quick-arrive cash-type screens: the terminal (psamNo) is the label and the
 * chosen cash type the description.
 */
public class PublicToEvent {

    public static void cashTypeSettingEvent(String psamNo, Context context) {
        Analytics.trackEvent("CashTypeSetting", psamNo, null);
    }

    public static void cashTypeSelectEvent(String cashType, String psamNo, Context context) {
        Analytics.trackEvent("CashTypeSelect", psamNo, cashType);
    }

    public static void cashTypeConfirmEvent(String cashType, String psamNo, Context context) {
        Analytics.trackEvent("CashTypeConfirm", psamNo, cashType);
    }
}
