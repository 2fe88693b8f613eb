/*
 * Resolves directories under the app's internal files directory, creating them with any missing
 * parents when absent; getSourceDir returns the "source" subdirectory, which ImageAdapter puts in
 * place of "/src" in local image urls.
 */
package com.fenvetix.dorledex.common.weex.util;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * 获取到子目录的路径，子目录位于应用的files目录下，如果子目录不存在，就新建
     * @param subDir    子目录
     * @return 子目录路径
     */
    public static String getFilesSubDir(Context context, String subDir) {

        File file = new File(context.getFilesDir().getAbsolutePath() + "/" + subDir);
        if(!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * 获取到资源包的路径，资源包位于应用的files目录下，如果资源包不存在，就新建
     *
     * @return 资源包路径
     */
    public static String getSourceDir(Context context) {
        return getFilesSubDir(context, "source");
    }

}
