package com.fenvetix.platform.common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Shows a local picture file in an image view.
 */
public class UILUtils {

    public static void displayImage(String filePath, ImageView imageView) {
        Glide.with(imageView.getContext()).load(new File(filePath)).into(imageView);
    }
}
