/*
 * Switches the status bar between dark and light icon text for a given Window. setLightStatusBar
 * rebuilds the decor view's system UI visibility from scratch. It uses addFlagIfPresent to carry
 * over the layout, fullscreen, hide-navigation and immersive flags the decor already has, so
 * changing icon colour does not drop those modes. The two vendor helpers reach hidden window flags
 * by reflection. The first calls setLightStatusBar before editing its flag, and setLightStatusBar
 * calls the second only when the ROM version string is "v9". Both vendor helpers return false on a
 * null window or when any reflective lookup or call throws.
 */
package com.belrivio.common.ui.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.device.info.DeviceProperties;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface StatusBarType {
    }

    public static int statusBarFlags = 0;

    /**
     * 设置Window为LightStatusBar
     *
     * @param dark     状态栏字体是否为深色
     * @return 总是返回true
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean setLightStatusBar(Window activity, boolean dark) {
        // The base value replaces the whole visibility, so any flag not re-added below is cleared;
        // with dark false the light-status bit is left out, which gives light icons.
        int uiVisibility = dark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiVisibility = addFlagIfPresent(activity, uiVisibility, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        uiVisibility = addFlagIfPresent(activity, uiVisibility, View.SYSTEM_UI_FLAG_FULLSCREEN);
        uiVisibility = addFlagIfPresent(activity, uiVisibility, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        uiVisibility = addFlagIfPresent(activity, uiVisibility, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        uiVisibility = addFlagIfPresent(activity, uiVisibility, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        uiVisibility = addFlagIfPresent(activity, uiVisibility, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        activity.getDecorView().setSystemUiVisibility(uiVisibility);
        // Only when DeviceProperties.romVersion equals "v9" exactly is the vendor extra flag also
        // applied, and its boolean result is ignored.
        if ("v9".equals(DeviceProperties.romVersion))
            setMiuiStatusBarDarkMode(activity, dark);
        return true;
    }

    /**
     * 增加标志
     */
    public static int addFlagIfPresent(Window activity, int systemFlags, int systemFlagBit) {
        // Tests the decor's current visibility, not systemFlags: with systemFlags 0x2000 (light
        // status bar) and FULLSCREEN 0x4 already on the decor, it returns 0x2004; if the bit is
        // absent, systemFlags comes back unchanged.
        return (activity.getDecorView().getSystemUiVisibility() & systemFlagBit) == systemFlagBit ?  systemFlags | systemFlagBit : systemFlags;
    }


    /**
     * 设置魅族状态面板字体颜色
     *
     * @param dark     如果为true，那么颜色深一些，为false颜色浅一些
     */
    public static boolean setMeizuStatusBarDarkIcon(Window activity, boolean dark) {
        boolean result = false;
        if (activity != null) {
            // The standard visibility flags are applied first, so the platform path takes effect
            // even if the reflective step below fails.
            setLightStatusBar(activity, dark);
            try {
                WindowManager.LayoutParams lp = activity.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag bit comes from a static field, hence the null receiver; the flags word
                // is read from this window's own LayoutParams and written back through
                // setAttributes so the change is applied.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                activity.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                result = false;
            }
        }
        return result;
    }

    /**
     * 设置miui状态栏文字颜色
     * @param dark 是否使用深色字体
     */
    public static boolean setMiuiStatusBarDarkMode(Window activity, boolean dark) {
        boolean result = false;
        if (activity != null) {
            Class<? extends Window> clazz = activity.getClass();
            int darkModeFlag = 0;
            try {
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // This reads the static field's value; getInt ignores its argument for static
                // fields.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    // The flag goes in as both value and mask to set it; in the else branch, 0
                    // with the flag as mask clears it.
                    extraFlagField.invoke(activity, darkModeFlag, darkModeFlag);//黑色字体
                } else {
                    extraFlagField.invoke(activity, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {
                result = false;
            }
        }
        return result;
    }
}
