/*
 * Writes an image resource out as a file in the root of external storage and hands back its
 * absolute path. saveDrawableAsFile looks up the drawable by id, takes its bitmap, and compresses
 * it at quality 100 in the given format straight into that file, replacing any file already there
 * with the same name.
 */
package com.fenvetix.platform.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareUtils {

    public static int documentRequestCode = 19;
    public static String ACTION_OPEN_DOCUMENT = "android.intent.action.OPEN_DOCUMENT";
    private static String hexDigits = "0123456789ABCDEF";

    public static String saveDrawableAsFile(Context ctx, int drawableId, String fileName, Bitmap.CompressFormat format) {
        Resources res = ctx.getResources();
        Drawable drawable = res.getDrawable(drawableId);
        if (drawable != null) {

            // The cast expects a bitmap-backed resource; any other drawable type throws
            // ClassCastException here.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();

            File file = new File(Environment.getExternalStorageDirectory(), fileName);

            try {
                FileOutputStream fout = new FileOutputStream(file);
                bitmap.compress(format, 100, fout);
                fout.close();
            } catch (IOException ie) {
                ie.printStackTrace();
                return "";
            }

            // The path is returned after the file is written. An empty string is returned
            // when the drawable is null or the file could not be written.
            return file.getAbsolutePath();
        }
        return "";
    }
}
