/*
 * Logs warnings and errors behind a global switch and a minimum level. A message is written only
 * when loggingEnabled is true and logLevel is at or below the message's level. The tag comes from
 * the sender, and a caller prefix is found by walking the stack. The public static fields can
 * change at any time and are read on every call.
 */
package com.cytalin.face.livenessdetectorsdk.utilities.utils;

import android.util.Log;

public class LogUtil {
    /**
     * 获取输出类名
     */
    public static String getTag(Object object) {
        // Here the fallback tag for a null sender is "Utility" rather than a class name.
        String tag = "Utility";
        if (object == null) {
            return tag;
        } else if (object instanceof String) {
            tag = (String) object;
        } else {
            tag = object.getClass().getSimpleName();
        }

        return tag;
    }

    /**
     * 获取调用类的信息
     *
     * @param sender 调用者
     * @return 调用的线程+调用类的文件名+调用者的行数+调用者函数名
     */
    private static String getCallerPrefix(String sender) {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        if (elements == null) return "";
        for (StackTraceElement e : elements) {
            if (e.isNativeMethod() || e.getClassName().equals(Thread.class.getName())) continue;
            // Suffix match on the fully qualified class name. The first matching frame from the
            // top supplies the thread, file, line and method; otherwise the prefix is empty.
            if (e.getClassName().endsWith(sender)) {
                StringBuilder sb = new StringBuilder();
                sb.append("[")
                        .append(Thread.currentThread().getName())
                        .append("]")
                        .append("[")
                        .append(e.getFileName())
                        .append(":")
                        .append(e.getLineNumber())
                        .append("]");

                sb.append("[").append(e.getMethodName()).append("]");

                sb.append(" ");

                return sb.toString();
            }
        }

        return "";
    }
    public static int logWarning(Object sender, String msg) {
        // Android levels are DEBUG 3, INFO 4, WARN 5 and ERROR 6. Warnings pass at logLevel up to
        // WARN and errors at up to ERROR, so each selected level itself is still written.
        if (loggingEnabled && logLevel <= Log.WARN) {
            String tag = getTag(sender);
            String str = getCallerPrefix(tag) + msg;
            return Log.w(tag, str);
        }
        return 0;
    }

    public static int logError(Object sender, String msg) {
        if (loggingEnabled && logLevel <= Log.ERROR) {
            String tag = getTag(sender);
            String str = getCallerPrefix(tag) + msg;
            return Log.e(tag, str);
        }
        return 0;
    }

    /**
     * The default DEBUG (3) lets both warnings and errors through. ERROR (6) drops warnings, and
     * any value above 6 drops both.
     */
    public static int logLevel = Log.DEBUG;
    public static boolean loggingEnabled = true;
    public static boolean verboseEnabled = false;
    public static boolean debugEnabled = false;

}
