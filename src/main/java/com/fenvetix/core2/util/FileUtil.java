package com.fenvetix.core2.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * File helpers of the core2 library (missing from the tree), written from AppUpgradeService's calls.
 */
public class FileUtil {

    public static boolean sdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getInnerPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static boolean createDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || file.delete());
    }
}
