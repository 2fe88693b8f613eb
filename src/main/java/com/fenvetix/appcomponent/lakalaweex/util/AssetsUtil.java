/*
 * Resolves working folders under the app's internal files directory and copies bundled assets into
 * it, recursing through asset folders. It also supplies the unzip password, obtained by decrypting
 * a stored value with AESUtils.
 */
package com.fenvetix.appcomponent.lakalaweex.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.fenvetix.core2.encryption.AESUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsUtil {

    public static String getFilesDir(Context context, String dir) {
        // The folder is created on demand; its absolute path is returned whether or not mkdirs
        // succeeded.
        File file = new File(context.getFilesDir() + "/" + dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String getSourceFilesDir(Context context) {
        return getFilesDir(context, "source");
    }

    public static char[] getUnZipPassword() {
        return AESUtils.decrypt("Wrn03mpfpnh0a3mTeMndzS==", "AES_KEY_16_BYTES").trim().toCharArray();
    }

    public static String getZipFilesDir(Context context) {
        return getFilesDir(context, "zip");
    }

    public static void putAssetsToSDCard(Context context, String assetsFilePath) {
        String targetPath = context.getFilesDir().getPath();
        AssetsUtil.putAssetsToSDCard(context, assetsFilePath, targetPath);
    }

    public static void putAssetsToSDCard(Context context, String assetsFilePath, String targetPath) {
        AssetManager manager = context.getAssets();
        try {
            String[] sub = manager.list(assetsFilePath);
            // An empty listing means the path is a file and is copied; a non-empty one means a
            // folder whose children are copied.
            if (sub.length == 0) {
                InputStream inp = manager.open(assetsFilePath);
                FileOutputStream out = null;
                try {
                    byte[] block = new byte[1024];
                    int len = 0;
                    // The copy takes the last path segment as its name, so "web/app/index.js"
                    // lands at targetPath/index.js.
                    File outFile = new File(targetPath + File.separator
                            + assetsFilePath.substring(assetsFilePath.lastIndexOf('/') + 1));
                    outFile.createNewFile();
                    // Opening the stream truncates any earlier copy, so repeated calls overwrite
                    // files.
                    out = new FileOutputStream(outFile);

                    while ((len = inp.read(block)) != -1) {
                        out.write(block, 0, len);
                    }
                    out.flush();
                } finally {
                    // The nested finally closes the input stream even if closing the output
                    // throws.
                    try {
                        if (out != null)
                            out.close();
                    } finally {
                        inp.close();
                    }
                }
            } else {
                // The folder is recreated under the target, so "web/app" becomes targetPath/app,
                // and its children are copied into it.
                targetPath += File.separator + assetsFilePath.substring(assetsFilePath.lastIndexOf('/') + 1);
                File dir = new File(targetPath);
                if (!dir.exists())
                    dir.mkdirs();

                for (String str : sub) {
                    putAssetsToSDCard(context, assetsFilePath + File.separator
                            + str, targetPath);
                }
            }
        } catch (IOException e) {
            // A failed copy is only printed, so files already written stay in place.
            e.printStackTrace();
        }

    }
}
