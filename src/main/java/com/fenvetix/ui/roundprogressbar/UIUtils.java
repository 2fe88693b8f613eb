/*
 * Looks up the status bar height in pixels through the platform's internal dimension resource,
 * returning -1 when the lookup fails.
 */
package com.fenvetix.ui.roundprogressbar;

import android.content.Context;

import java.lang.reflect.Field;


public class UIUtils {
    public static int getStatusBarHeight(Context context) {
        int result = -1;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The static field holds a resource id, which getDimensionPixelSize turns into pixels
            // for the current density; any exception is printed and leaves the result at -1.
            int x = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return result;
    }
}
