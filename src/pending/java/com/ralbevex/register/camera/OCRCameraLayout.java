/*
 * Splits the frame into a camera content area with a 4:3 shape and a translucent strip holding up
 * to three controls. The constructor reads four child IDs from XML attributes, and
 * onAttachedToWindow resolves them to views. onLayout then places the content and controls,
 * records the strip in overlayRect, and onDraw paints it. The content, left-down and right-up
 * views must be resolvable by the first layout, while the centre view may be absent.
 */
package com.ralbevex.register.camera;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralbevex.register.R;

public class OCRCameraLayout extends FrameLayout {

    public static final int DEFAULT_VALUE = 0;

    public View contentView;

    public int contentViewId;

    public View centerView;
    public int centerViewId;


    public View leftDownView;
    public int leftDownViewId;

    public View rightUpView;
    public int rightUpViewId;

    public int orientation = 0;

    public Paint overlayPaint;
    public Rect overlayRect;


    public OCRCameraLayout(Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_VALUE);
    }

    public OCRCameraLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default; without this the shaded strip would never be painted.
        setWillNotDraw(false);
        overlayRect = new Rect();
        overlayPaint = new Paint();
        overlayPaint.setStyle(Paint.Style.FILL);
        // Black at alpha 83 of 255, about one third opaque, so the preview stays visible under the
        // strip.
        overlayPaint.setColor(Color.argb(83, 0, 0, 0));
        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attributeSet,
                R.styleable.OCRCameraLayout, DEFAULT_VALUE, DEFAULT_VALUE);
        try {
            // A missing attribute leaves the ID at -1, the value View.NO_ID uses for no ID.
            contentViewId = typedArray.getResourceId(R.styleable.OCRCameraLayout_contentView, DEFAULT_VALUE - 1);
            centerViewId = typedArray.getResourceId(R.styleable.OCRCameraLayout_centerView, DEFAULT_VALUE - 1);
            leftDownViewId = typedArray.getResourceId(R.styleable.OCRCameraLayout_leftDownView, DEFAULT_VALUE - 1);
            rightUpViewId = typedArray.getResourceId(R.styleable.OCRCameraLayout_rightUpView, DEFAULT_VALUE - 1);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        contentView = findViewById(contentViewId);
        // Only the centre view is optional; onLayout checks it for null but uses the other three
        // directly.
        if (centerViewId != -1) {
            centerView = findViewById(centerViewId);
        }
        leftDownView = findViewById(leftDownViewId);
        rightUpView = findViewById(rightUpViewId);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // overlayRect stays empty until the first layout; children are drawn after onDraw, so they
        // sit above the shading.
        canvas.drawRect(overlayRect, overlayPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

        int parentWidth = getWidth();
        int parentHeight = getHeight();


        // FrameLayout gives its children LayoutParams that extend MarginLayoutParams, so these
        // casts hold for children declared in XML.
        MarginLayoutParams leftDownLayoutParam = (MarginLayoutParams) leftDownView.getLayoutParams();
        MarginLayoutParams rightUpLayoutParam = (MarginLayoutParams) rightUpView.getLayoutParams();

        // With left and top at zero this compares width with height: taller than wide takes the
        // portrait branch.
        if (right < bottom) {
            // Portrait: content takes a 3:4 area on top, the controls sit in the shaded strip below.
            int topMargin = parentWidth * 4 / 3;
            // Example for 1080x1920: the content ends at y 1440 and the strip below it is 480
            // pixels high.
            int downMargin = parentHeight - topMargin;

            contentView.layout(left, top, right, topMargin);
            overlayRect.left = 0;
            overlayRect.top = topMargin;
            overlayRect.right = parentWidth;
            overlayRect.bottom = parentHeight;
            if (centerView != null) {
                int centerLeft = (parentWidth - centerView.getMeasuredWidth()) / 2;
                // Centres vertically within the strip: a 120-pixel-high view gets (480 - 120) / 2
                // + 1440 = 1620.
                int centerTop = (downMargin - centerView.getMeasuredHeight()) / 2 + topMargin;
                centerView.layout(centerLeft, centerTop, centerLeft + centerView.getMeasuredWidth(), centerTop + centerView.getMeasuredHeight());
            }

            // Left-down sits at the left edge after its left margin and right-up at the right edge
            // before its right margin, both centred in the strip's height.
            int leftDownLeft = leftDownLayoutParam.leftMargin;
            int leftDownTop = (downMargin - leftDownView.getMeasuredHeight()) / 2 + topMargin;
            leftDownView.layout(leftDownLeft, leftDownTop, leftDownLeft + leftDownView.getMeasuredWidth(), leftDownTop + leftDownView.getMeasuredHeight());

            int rightUpLeft = parentWidth - rightUpView.getMeasuredWidth() - rightUpLayoutParam.rightMargin;
            int rightUpTop = (downMargin - rightUpView.getMeasuredHeight()) / 2 + topMargin;
            rightUpView.layout(rightUpLeft, rightUpTop, rightUpLeft + rightUpView.getMeasuredWidth(), rightUpTop + rightUpView.getMeasuredHeight());

        } else {
            // Landscape: content takes a 4:3 area on the left, the controls sit in the shaded strip to the right.
            int leftMargin = parentHeight * 4 / 3;
            // Example for 1920x1080: content spans x 0 to 1440 and the strip on the right is 480
            // wide.
            int rightMargin = parentWidth - leftMargin;
            contentView.layout(left, top, leftMargin, parentHeight);
            overlayRect.left = leftMargin;
            overlayRect.top = 0;
            overlayRect.right = parentWidth;
            overlayRect.bottom = parentHeight;

            if (centerView != null) {
                int centerLeft = leftMargin + (rightMargin - centerView.getMeasuredWidth()) / 2;
                int centerTop = (parentHeight - centerView.getMeasuredHeight()) / 2;
                centerView.layout(centerLeft, centerTop, centerLeft + centerView.getMeasuredWidth(), centerTop + centerView.getMeasuredHeight());
            }

            // Each control is centred across the strip; left-down rests on the bottom edge above
            // its bottom margin, right-up hangs below its top margin.
            int leftDownLeft = leftMargin + (rightMargin - leftDownView.getMeasuredWidth()) / 2;
            int leftDownTop = parentHeight - leftDownView.getMeasuredHeight() - leftDownLayoutParam.bottomMargin;
            leftDownView.layout(leftDownLeft, leftDownTop, leftDownLeft + leftDownView.getMeasuredWidth(), leftDownTop + leftDownView.getMeasuredHeight());


            int rightUpLeft = leftMargin + (rightMargin - rightUpView.getMeasuredWidth()) / 2;
            int rightUpTop = rightUpLayoutParam.topMargin;
            rightUpView.layout(rightUpLeft, rightUpTop, rightUpLeft + rightUpView.getMeasuredWidth(), rightUpTop + rightUpView.getMeasuredHeight());
        }
    }

    public void setOrientation(int screenOrientation) {
        // Returns early on an unchanged value so repeated calls do not trigger extra layout
        // passes.
        if (this.orientation == screenOrientation) return;
        this.orientation = screenOrientation;
        requestLayout();
    }
}
