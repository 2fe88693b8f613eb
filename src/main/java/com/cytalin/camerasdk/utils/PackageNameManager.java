/*
 * Holds a process-wide package name in a static field. getPackageName returns it, but while it is
 * null it logs an error through LogUtil and throws a RuntimeException rather than returning null.
 */
package com.cytalin.camerasdk.utils;

/** PackageNameManager is the manager for package names of app. */
public class PackageNameManager {

  public static String getPackageName() {
    if (packageName == null) {
      LogUtil.logError(TAG, "PackageName should be set explicitly.");
      throw new RuntimeException("PackageName should be set before getting it.");
    }
    return packageName;
  }

  private static String packageName = null;

  private static final String TAG = PackageNameManager.class.getSimpleName();
}
