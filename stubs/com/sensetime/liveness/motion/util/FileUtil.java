// Stand-in for the SenseTime liveness sample's util.FileUtil (vendor sample module, not served):
// copies an asset to a folder (null when the asset is missing), deletes a folder's files and saves
// bytes to a file.
package com.sensetime.liveness.motion.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtil {
    public static String copyAssetsToFile(Context context, String assetName, String dir) {
        if (assetName == null) {
            return null;
        }
        File target = new File(dir, assetName);
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static void deleteFiles(String dir) {
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    public static boolean saveBytes(byte[] data, String path) {
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private FileUtil() {
    }
}
