/*
 * Reads ROM properties once, at class load. Before Android O it loads build.prop from the system
 * root directory into a Properties table. Lookups check that table first and fall back to
 * android.os.SystemProperties.get through reflection. The lowercased value of
 * ro.miui.ui.version.name is stored in romVersion, which stays null if both sources miss or
 * reflection fails.
 */
package app.common;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

@SuppressLint({"PrivateApi"})
public class RomProps {
    public static String romVersion;

    static {
        Build.BRAND.toLowerCase();
        Properties properties = new Properties();
        // From Android O onward the table stays empty, so every lookup goes to SystemProperties.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                properties.load(fileInputStream);
            } catch (Exception ignored) {
                // fall back to SystemProperties below
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method declaredMethod = cls.getDeclaredMethod("get", new Class[]{String.class});
            romVersion = getSystemProperty(properties, declaredMethod, "ro.miui.ui.version.name");
            getSystemProperty(properties, declaredMethod, "ro.build.display.id");
        } catch (Exception ignored) {
        }
    }

    @Nullable
    public static String getSystemProperty(Properties properties, Method method, String str) {
        // A value from the file wins. null is returned only when the table misses and the
        // reflective call fails or yields null. Any other result is lowercased.
        String property = properties.getProperty(str);
        if (property == null) {
            try {
                property = (String) method.invoke(null, new Object[]{str});
            } catch (Exception ignored) {
            }
        }
        if (property != null) {
            return property.toLowerCase();
        }
        return property;
    }
}
