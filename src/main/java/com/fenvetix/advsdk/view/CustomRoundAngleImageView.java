/*
 * Image view that clips its drawing to a rounded rectangle whose four corner radii come from XML
 * attributes or setRadius. init resolves the radii, onLayout caches the view size, and onDraw
 * builds a path from those values and clips the canvas before the image is drawn.
 */
package com.fenvetix.advsdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenvetix.advsdk.R;

/**
 * @Filename: CustomRoundAngleImageView
 * @Description:
 */
public class CustomRoundAngleImageView extends AppCompatImageView {

    public int radius = 0;//图片的圆角半径

    public float viewWidth;

    public float viewHeight;

    public int leftTopRadius = 0;

    public int rightTopRadius = 0;

    public int rightBottomRadius = 0;

    public int leftBottomRadius = 0;

    public Path roundPath = new Path();

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Lkl_Adv_Custom_Round_Image_View);
        radius = ta.getDimensionPixelOffset(R.styleable.Lkl_Adv_Custom_Round_Image_View_radius, 0);
        leftTopRadius = ta.getDimensionPixelOffset(R.styleable.Lkl_Adv_Custom_Round_Image_View_left_top_radius, 0);
        rightTopRadius = ta.getDimensionPixelOffset(R.styleable.Lkl_Adv_Custom_Round_Image_View_right_top_radius, 0);
        rightBottomRadius = ta.getDimensionPixelOffset(R.styleable.Lkl_Adv_Custom_Round_Image_View_right_bottom_radius, 0);
        leftBottomRadius = ta.getDimensionPixelOffset(R.styleable.Lkl_Adv_Custom_Round_Image_View_left_bottom_radius, 0);
        // A corner left at 0 falls back to the overall radius: radius 8 with left_top_radius 12
        // gives corners 12, 8, 8, 8.
        if (leftTopRadius == 0) {
            leftTopRadius = radius;
        }
        if (rightTopRadius == 0) {
            rightTopRadius = radius;
        }
        if (rightBottomRadius == 0) {
            rightBottomRadius = radius;
        }
        if (leftBottomRadius == 0) {
            leftBottomRadius = radius;
        }
        ta.recycle();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // onDraw uses these cached values, so clipping takes effect only after a layout pass has
        // set them. Before that both are 0, and the height check, which needs strictly more than
        // the corners, fails.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The width needed is the larger left corner plus the larger right corner; the height
        // needed is the larger top corner plus the larger bottom corner. With all radii 8 on a 100
        // by 50 view, 16 fits both ways and the path is clipped. On a 100 by 16 view the strict
        // height test fails and nothing is clipped.
        int leftCornerWidth = Math.max(leftTopRadius, leftBottomRadius);
        int rightCornerWidth = Math.max(rightTopRadius, rightBottomRadius);
        int totalCornerWidth = leftCornerWidth + rightCornerWidth;
        int leftCornerHeight = Math.max(leftTopRadius, rightTopRadius);
        int rightCornerHeight = Math.max(leftBottomRadius, rightBottomRadius);
        int totalCornerHeight = leftCornerHeight + rightCornerHeight;
        boolean isTotalCornerSmallerThanView = viewWidth >= totalCornerWidth && viewHeight > totalCornerHeight;
        if (isTotalCornerSmallerThanView) {
            roundPath.reset();
            //关于360的四分之一圆角
            roundPath.moveTo(leftTopRadius, 0);
            // The path runs clockwise from the top edge. Each quadTo uses the corner point as its
            // control point, giving a curved corner of that radius.
            roundPath.lineTo(viewWidth - rightTopRadius, 0);
            roundPath.quadTo(viewWidth, 0, viewWidth, rightTopRadius);
            roundPath.lineTo(viewWidth, viewHeight - rightBottomRadius);
            roundPath.quadTo(viewWidth, viewHeight, viewWidth - rightBottomRadius, viewHeight);
            roundPath.lineTo(leftBottomRadius, viewHeight);
            roundPath.quadTo(0, viewHeight, 0, viewHeight - leftBottomRadius);
            roundPath.lineTo(0, leftTopRadius);
            roundPath.quadTo(0, 0, leftTopRadius, 0);
            // Clipping happens before super.onDraw so the image itself is drawn only inside the
            // path.
            canvas.clipPath(roundPath);
        }
        super.onDraw(canvas);
    }

    public void setRadius(int radius) {
        // Overrides all four corners but leaves the radius field as read from XML.
        this.leftTopRadius = radius;
        this.rightTopRadius = radius;
        this.rightBottomRadius = radius;
        this.leftBottomRadius = radius;
        invalidate();
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
