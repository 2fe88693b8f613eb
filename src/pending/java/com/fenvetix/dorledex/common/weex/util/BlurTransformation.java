/*
 * Picasso transformation that blurs loaded bitmaps with BlurTool at a fixed radius.
 */
package com.fenvetix.dorledex.common.weex.util;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class BlurTransformation implements Transformation {

    private int mRadius;

    public BlurTransformation(int radius) {
        this.mRadius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // A radius of zero or below, or a blur failure, passes source through unchanged; source is
        // recycled only when a new bitmap replaces it, as Picasso's contract requires.
        if (mRadius <= 0) {
            return source;
        }

        Bitmap blurred;
        try {
            blurred = BlurTool.blur(source, mRadius);
        } catch (Exception e) {
            blurred = source;
        }

        if (blurred != source) {
            source.recycle();
        }

        return blurred;
    }

    @Override
    public String key() {
        // The key carries the radius, so Picasso caches each blur level separately.
        return "BlurTransformation(radius=" + mRadius + ')';
    }
}
