package com.fenvetix.koalajs.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Written for the H5 container's missing file-URI helper: the file's Uri for another app's camera, with read and
 * write granted on the intent (App relaxes the VM policy so that file:// URIs may leave the app).
 */
public class FenvetixFileProvider {
    public static Uri compatUriFromFile(Context context, File file, Intent intent) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return Uri.fromFile(file);
    }
}
