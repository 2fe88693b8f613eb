/*
 * Holds a static package name and throws a RuntimeException from getPackageName while it is null.
 * Before throwing, it logs through this package's LogUtil, which writes only when its
 * loggingEnabled and logLevel allow.
 */
package com.cytalin.face.livenessdetectorsdk.utilities.utils;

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
