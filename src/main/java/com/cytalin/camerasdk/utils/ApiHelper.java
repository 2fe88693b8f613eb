/*
 * Computes, once at class load, a set of public boolean flags that tell callers which Android
 * platform levels and camera-related APIs the running device offers. The static block compares
 * Build.VERSION.SDK_INT against version codes. For a few APIs it also probes by reflection through
 * the two hasDeclaredMethod overloads, so that flag is true only when the level is high enough and
 * the method is actually declared. Callers read the flags or call the two hasX methods, and the
 * flags are not recomputed after initialization.
 */
package com.cytalin.camerasdk.utils;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.hardware.Camera;
import android.os.Build;

public class ApiHelper {
    public static final boolean sdkAtLeastIceCreamSandwich;

    static {
        // This block assigns fields declared further down. Java allows assigning them by simple
        // name before their declaration, but reading any of them by simple name inside this block
        // would not compile.
        sdkAtLeastIceCreamSandwich = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        sdkAtLeastJellyBean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
        sdkAtLeastHoneycomb = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

        // The SDK check runs first, so reflection happens only from ICE_CREAM_SANDWICH_MR1 (15)
        // up. On SDK 14 the flag is false without any lookup. The method must take exactly two int
        // parameters.
        hasSurfaceTextureBufferSize = Build.VERSION.SDK_INT
                >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1
                ? hasDeclaredMethod("android.graphics.SurfaceTexture", "setDefaultBufferSize",
                Integer.TYPE, Integer.TYPE)
                : false;
        hasSurfaceTextureRelease = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
                ? hasDeclaredMethod("android.graphics.SurfaceTexture", "release")
                : false;

        iceCreamSandwichSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        jellyBeanSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;

        // All four face-detection members must be declared for the flag to be true, and the &&
        // chain stops at the first one that is missing. Class.forName for the nested listener type
        // sits inside the try because it throws when that type is absent. The Throwable catch
        // turns that, or any other failure, into false.
        boolean ret = false;
        try {
            ret = hasDeclaredMethod(Camera.class, "setFaceDetectionListener",
                    Class.forName("android.hardware.Camera$FaceDetectionListener"))
                    && hasDeclaredMethod(Camera.class, "startFaceDetection")
                    && hasDeclaredMethod(Camera.class, "stopFaceDetection")
                    && hasDeclaredMethod(Camera.Parameters.class, "getMaxNumDetectedFaces");
        } catch (Throwable e) {
            // face detection API not available; keep false
        }
        hasFaceDetectionApi = ret;

        // The lookup needs the exact signature getCameraDisabled(ComponentName). Below SDK 14 the
        // flag is false and no reflection runs.
        hasCameraDisabledPolicy = Build.VERSION.SDK_INT
                >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ?
                hasDeclaredMethod(DevicePolicyManager.class, "getCameraDisabled", ComponentName.class)
                : false;

        iceCreamSandwichDisplaySupported =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        iceCreamSandwichViewsSupported =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        sdkAtLeastJellyBeanMr1 =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;

        sdkAtLeastKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        jellyBeanMr1DisplaySupported =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
        iceCreamSandwichFlagSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /**
     * Reads SDK_INT on every call instead of using a cached flag. The result matches
     * sdkAtLeastHoneycomb.
     */
    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean hasIceCreamSandwich() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static final boolean hasSurfaceTextureBufferSize;
    public static final boolean hasSurfaceTextureRelease;
    public static boolean iceCreamSandwichSupported;
    public static final boolean jellyBeanSupported;
    public static final boolean hasCameraDisabledPolicy;
    public static final boolean hasFaceDetectionApi;
    public static final boolean iceCreamSandwichDisplaySupported;
    public static final boolean sdkAtLeastKitKat;
    public static final boolean jellyBeanMr1DisplaySupported;
    public static final boolean iceCreamSandwichFlagSupported;
    public static final boolean iceCreamSandwichViewsSupported;
    public static final boolean sdkAtLeastJellyBeanMr1;
    public static final boolean sdkAtLeastHoneycomb;
    public static final boolean sdkAtLeastJellyBean;

    /**
     * Resolves the class by name, so a type that may not exist on the platform can still be
     * checked. Any Throwable, such as ClassNotFoundException or a linkage error, yields false.
     * getDeclaredMethod sees only methods declared on that class itself, not inherited ones.
     */
    private static boolean hasDeclaredMethod(String className, String methodName,
                                             Class<?>... parameterTypes) {
        try {
            Class<?> clazz = Class.forName(className);
            clazz.getDeclaredMethod(methodName, parameterTypes);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Takes a class that is already loaded. Only NoSuchMethodException maps to false; any other
     * exception from getDeclaredMethod is not caught here.
     */
    private static boolean hasDeclaredMethod(Class<?> targetClass, String methodName,
                                             Class<?>... parameterTypes) {
        try {
            targetClass.getDeclaredMethod(methodName, parameterTypes);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
