/*
 * Writes Android warning logs whose message is prefixed with the thread, file, line and method of
 * the first stack frame whose class name ends with the tag. getTag turns any object into that tag,
 * and buildCallerInfo finds the frame.
 */
package com.cytalin.camerasdk.adpater;

import android.util.Log;

public class LogUtils {


    public static int warn(Object tagObj, String message) {
        String tag = getTag(tagObj);
        return Log.w(tag, buildCallerInfo(tag) + message);
    }

    /**
     * Null gives a fixed default tag, a String is used as is, and any other object gives its
     * class's simple name.
     */
    public static String getTag(Object tagObj) {
        if (tagObj == null) {
            return "CameraSDK";
        } else if (tagObj instanceof String) {
            return (String) tagObj;
        }
        return tagObj.getClass().getSimpleName();
    }

    private static String buildCallerInfo(String tag) {
        StackTraceElement[] callerTraces = Thread.currentThread().getStackTrace();
        if (callerTraces == null) {
            return "";
        }
        for (final StackTraceElement caller : callerTraces) {
            if (caller.isNativeMethod()) {
                continue;
            }
            // Skips the Thread.getStackTrace frame, which sits at the top of the array.
            if (caller.getClassName().equals(Thread.class.getName())) {
                continue;
            }
            // Suffix matching lets a simple name find a nested class: tag LinuxPRNGSecureRandom
            // matches the frame class
            // com.cytalin.camerasdk.adpater.EncryptUtils$LinuxPRNGSecureRandom. If no frame
            // matches, the message gets no prefix.
            if (caller.getClassName().endsWith(tag)) {
                return "[" + Thread.currentThread().getName() + "][" + caller.getFileName()
                        + ":" + caller.getLineNumber() + "][" + caller.getMethodName() + "] ";
            }
        }
        return "";
    }


}
