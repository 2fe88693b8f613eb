// Stand-in for Apache Weex's org.apache.weex.WXEnvironment (the Weex engine can't be had): the application and the
// log and custom-option settings.
package org.apache.weex;

import android.app.Application;

import org.apache.weex.utils.LogLevel;

import java.util.HashMap;
import java.util.Map;

public class WXEnvironment {
    public static Application sApplication;
    public static LogLevel sLogLevel = LogLevel.DEBUG;
    public static boolean sDebugable;
    public static boolean sOpenDebugLog;
    private static final Map<String, String> options = new HashMap<>();

    public static Application getApplication() {
        return sApplication;
    }

    public static void setApkDebugable(boolean debugable) {
        sDebugable = debugable;
    }

    public static boolean isApkDebugable() {
        return sDebugable;
    }

    public static void setOpenDebugLog(boolean openDebugLog) {
        sOpenDebugLog = openDebugLog;
    }

    public static void addCustomOptions(String key, String value) {
        options.put(key, value);
    }

    public static Map<String, String> getCustomOptions() {
        return options;
    }
}
