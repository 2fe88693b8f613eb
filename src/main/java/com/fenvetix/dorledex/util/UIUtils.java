package com.fenvetix.dorledex.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen size helpers of the old screens.
 */
public class UIUtils {

    public static int dip2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
