/*
 * Stacks every child on top of the others, each filling the layout's whole area: onMeasure forces
 * each child to exactly the size the parent offers, and onLayout places each child from the
 * layout's own top-left corner, so later children draw over earlier ones.
 */
package com.ralbevex.register.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class OCRFrameLayout extends ViewGroup {

    public OCRFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OCRFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {

    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.layout(0, 0, right - left, bottom - top);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Spec sizes become EXACTLY whatever the incoming mode, so an AT_MOST 1080x1920 spec
            // still yields children of exactly 1080x1920.
            measureChild(child, MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
        }

        // The wanted size equals the spec size, so resolveSize returns the spec size in every
        // mode.
        setMeasuredDimension(
                ViewGroup.resolveSize(widthSize, widthMeasureSpec),
                ViewGroup.resolveSize(heightSize, heightMeasureSpec)
        );
    }


}
