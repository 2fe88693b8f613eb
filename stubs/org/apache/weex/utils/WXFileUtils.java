// Stand-in for Apache Weex's org.apache.weex.utils.WXFileUtils (the Weex engine can't be had): reads a bundle from a
// file path or, failing that, from the app's assets.
package org.apache.weex.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class WXFileUtils {
    public static String loadFileOrAsset(String path, Context context) {
        if (path == null || path.isEmpty()) return null;
        File file = new File(path);
        try (InputStream in = file.exists() ? new FileInputStream(file) : context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
