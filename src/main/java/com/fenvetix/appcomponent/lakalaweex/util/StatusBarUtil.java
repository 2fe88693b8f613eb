package com.fenvetix.appcomponent.lakalaweex.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Written for the Weex layer's missing status-bar helper: the bar's height, and its colour and icon mode.
 */
public class StatusBarUtil {
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setStatusColor(Activity activity, boolean translucent, boolean darkIcons, int colorRes) {
        if (!translucent) activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
