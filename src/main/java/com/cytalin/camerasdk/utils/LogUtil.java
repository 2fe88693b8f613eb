/*
 * Writes error messages to the Android log under a tag taken from the sender. Each message is
 * prefixed with the thread, file, line and method of the first stack frame whose class name ends
 * with that tag. The info, verbose and debug variants write nothing and return 0.
 */
package com.cytalin.camerasdk.utils;

import android.util.Log;

public class LogUtil {
  public static int logError(Object sender, String msg) {
    String tag = getTag(sender);
    String str = getCallerPrefix(tag) + msg;
    return Log.e(tag, str);
  }

  /**
   * 获取输出类名
   */
  public static String getTag(Object object) {
    // A null sender falls back to "CameraSDK", a String is used as is, and any other object gives
    // its simple class name.
    String tag = "CameraSDK";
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
      // Skips native frames and Thread's own getStackTrace frame, then uses the first frame from
      // the top whose class ends with the tag. For example, tag "Foo" matches x.Foo, giving
      // "[main][Foo.java:42][open] ", but not x.Foo$1. If no frame matches, the prefix is empty.
      if (e.isNativeMethod() || e.getClassName().equals(Thread.class.getName())) continue;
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

  public static int logInfo(Object sender, String msg) {
    return 0;
  }

  public static int logVerbose(Object sender, String msg) {
    return 0;
  }

  public static int logDebug(Object sender, String msg) {
    return 0;
  }
}
