/*
 * Overlay whose mask is a rectangle covering the whole mask area. buildPath records the mask size
 * in mRectF and leaves the path as it is. getMaskBounds returns that rectangle rounded to
 * integers.
 */
package com.fenvetix.liveness.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 动作验证预览遮罩层，展示一个矩形框
 */
public class InteractiveLivenessOverlayView extends AbstractOverlayView {

    private RectF mRectF = new RectF();

    public InteractiveLivenessOverlayView(Context context) {
        super(context);
    }

    public InteractiveLivenessOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InteractiveLivenessOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void buildPath(Path path, int maskWidth, int maskHeight) {

        // The rectangle always starts at the origin, so it matches the full mask size.
        mRectF.set(0, 0, maskWidth, maskHeight);

    }

    @Override
    public Rect getMaskBounds() {

        Rect rect = new Rect();

        // Before buildPath has run, the rectangle is empty and the bounds are all zero. After
        // buildPath with 1080x1440, they are (0, 0, 1080, 1440).
        mRectF.round(rect);

        return rect;
    }
}
