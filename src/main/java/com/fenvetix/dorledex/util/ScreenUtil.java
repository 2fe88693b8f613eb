package com.fenvetix.dorledex.util;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.fenvetix.dorledex.common.Parameters;

/** Measures the screen into Parameters for the views that size themselves by it. */
public class ScreenUtil {
    public static void initScreenSize(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        Parameters.screenWidth = dm.widthPixels;
        Parameters.screenHeight = dm.heightPixels;
    }
}
