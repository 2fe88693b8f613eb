/*
 * A Picture that places an Android Bitmap at a start point with a given width and height.
 */
package com.newland.lakala.mtype.module.common.lcd;

import android.graphics.Bitmap;

/**
 * 图片Bitmap
 */
public class PicBitmap implements Picture {

    private Point startPoint;

    private int width;

    private int height;

    private Bitmap bitmap;

    /**
     * Width and height are stored separately from the bitmap's own size, and nothing here checks
     * that they match.
     */
    public PicBitmap(Point startPoint, int width, int height, Bitmap bitmap) {
        super();
        this.startPoint = startPoint;
        this.width = width;
        this.height = height;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public Point getStartPoint() {
        return startPoint;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public String toString() {
        // Shows only the position and size and leaves out the bitmap contents.
        return new StringBuilder("picBitmap(").append(startPoint).append(",").append(width).append(
                ",").append(height).append(")").toString();
    }

}
