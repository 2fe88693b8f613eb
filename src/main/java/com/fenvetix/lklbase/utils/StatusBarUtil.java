/*
 * Switches status-bar icons between dark and light by three routes: the standard system UI
 * visibility flags on the decor view, a Meizu bit in the window's layout params reached through
 * reflection, and a MIUI extra window flag set through a reflected method. The Meizu route always
 * applies the standard flags first. The standard route also applies the MIUI flag when RomProps
 * reports version v9, so one call can touch two mechanisms. Both reflective routes swallow every
 * exception and report success only through their boolean result.
 */
package com.fenvetix.lklbase.utils;

import android.annotation.TargetApi;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.common.RomProps;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
    /** 已生效的状态栏浅色模式方式：0 未设置，1 MIUI，2 魅族，3 系统 */
    public static int statusBarLightMode;
    public static int lastFlags;

    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusBarType {

    }

    /**
     * 设置魅族statusbar 图标主题。
     */
    public static boolean setMeizuStatusBarDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            // The standard flags are set before the reflection, so they change even when the Meizu
            // fields are absent and the method returns false.
            setLightStatusBarMode(window,dark);
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both fields are looked up by name on the platform LayoutParams class; where they
                // do not exist, getDeclaredField throws, the catch absorbs it, and result stays
                // false.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The mask is a static field, so it is read with a null receiver, while meizuFlags
                // is read from this window's own params.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Only the mask bits change. Example: with a mask of 0x200 and a value of 0x001,
                // dark gives 0x201 and not dark gives 0x001.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The edited params take effect only once they are handed back through
                // setAttributes.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 设置小米 statusbar图标
     */
    public static boolean setMiuiStatusBarDarkMode(Window window, boolean darkmode) {
        boolean result = false;
        if (window != null) {
            // getMethod finds setExtraFlags only if the runtime Window class or one of its
            // superclasses has it as a public method; otherwise NoSuchMethodException is caught.
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class
                        .forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class,
                        int.class);
                // Both calls pass the flag as the second argument; the first argument is the flag
                // to turn it on, or 0 to turn it off.
                if (darkmode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Builds the visibility value from scratch: LIGHT_STATUS_BAR when lightStatusBar is true,
     * otherwise LAYOUT_STABLE. It then copies over each listed fullscreen and navigation flag the
     * decor view already has, so changing the icon colour does not drop them. Any other flag that
     * was set is cleared. The window must be non-null, because getDecorView is called without a
     * check. The method returns true on every path.
     */
    @TargetApi(23)
    public static boolean setLightStatusBarMode(Window window, boolean lightStatusBar) {
        View decorView = window.getDecorView();
        int flags = lightStatusBar ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // 保留当前已设置的全屏与导航栏相关标志
        flags = addFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        flags = addFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_FULLSCREEN);
        flags = addFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        flags = addFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        flags = addFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        flags = addFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        decorView.setSystemUiVisibility(flags);
        // On a v9 ROM the MIUI extra flag is also set, using the same boolean.
        if("v9".equals(RomProps.romVersion)){
            setMiuiStatusBarDarkMode(window,lightStatusBar);
        }
        return true;
    }

    /**
     * Adds flag only when every one of its bits is already set in the current visibility. Example:
     * with a current value of 0x404, flag 0x4 is added, while flag 0x6 leaves flags unchanged
     * because 0x404 & 0x6 is 0x4.
     */
    public static int addFlagIfSet(Window window, int flags, int flag) {
        if ((window.getDecorView().getSystemUiVisibility() & flag) == flag) {
            flags |= flag;
        }
        return flags;
    }
}
