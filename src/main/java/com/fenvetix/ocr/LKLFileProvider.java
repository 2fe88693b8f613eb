/*
 * Subclasses FileProvider so the app can hand out content URIs for files, under an authority made
 * of the package name plus a fixed suffix.
 */
package com.fenvetix.ocr;

import android.content.Context;
import android.net.Uri;
import androidx.core.content.FileProvider;

import java.io.File;

public class LKLFileProvider extends FileProvider {
    public static Uri LKLGetUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".koalajs.ocr.fileprovider", file);
    }
}
