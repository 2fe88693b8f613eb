// Stand-in for the Baidu OCR UI library's FileUtil (com.baidu.ocr.ui.util), not served by any
// registry: the one file the OCR camera writes its picture to.
package com.baidu.ocr.ui.util;

import android.content.Context;

import java.io.File;

public class FileUtil {
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
