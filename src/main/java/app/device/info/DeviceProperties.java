/*
 * Reads system build properties once, when the class is first loaded, and keeps a lowercased
 * version string in romVersion. Before Android O it first loads the build.prop file from the
 * system root directory into a Properties table. readProperty looks a key up in that table and,
 * when the key is absent, falls back to the hidden SystemProperties.get method reached through
 * reflection.
 */
package app.device.info;

import android.annotation.SuppressLint;
import android.os.Environment;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

@SuppressLint("PrivateApi")
public class DeviceProperties {

    public static String romVersion;

    static {
        android.os.Build.BRAND.toLowerCase();

        Properties prop = new Properties();
        // From Android O on, the Properties table stays empty, so every lookup goes through
        // reflection.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                prop.load(fis);
            } catch (Exception ignored) {
            } finally {
                // Closing in finally releases the stream whether or not loading succeeded; a
                // failed load leaves the table partly or wholly empty.
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // If the SystemProperties class or its get method can't be found, the exception is
        // swallowed and romVersion stays null.
        try {
            Class<?> cx = Class.forName("android.os.SystemProperties");
            Method method = cx.getDeclaredMethod("get", String.class);
            romVersion = readProperty(prop, method, "ro.miui.ui.version.name");
            readProperty(prop, method, "ro.build.display.id");
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns null when neither source has the key or the reflective call fails; otherwise returns
     * the value lowercased, so a stored "ABC" comes back as "abc".
     */
    @Nullable
    public static String readProperty(Properties prop, Method method, String key) {
        String value = prop.getProperty(key);
        if (value == null) {
            try {
                value = (String) method.invoke(null, key);
            } catch (Exception ignored) {
            }
        }
        if (value != null) {
            value = value.toLowerCase();
        }
        return value;
    }
}
