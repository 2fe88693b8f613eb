/*
 * ScrollView that does not intercept touches landing inside one chosen child. That child keeps its
 * own gestures while touches elsewhere still scroll.
 */
package com.dorledex.swiper.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    /**
     * Assigned directly by callers. While it is null, every touch gets the default ScrollView
     * interception.
     */
    public View ignoreView;

    public View getIgnoreView() {
        return ignoreView;
    }


    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.ignoreView != null) {
            float x = ev.getRawX();
            float y = ev.getRawY();

            int[] xy = {0,0};
            this.ignoreView.getLocationOnScreen(xy);
            int targetX = xy[0];
            int targetY = xy[1];
            // Both the touch and the view bounds are in screen coordinates. The checks are strict,
            // so edges count as outside: for a view at (100,200) sized 50x40, only touches with
            // 100<x<150 and 200<y<240 pass through.
            int targetX0 = targetX + this.ignoreView.getWidth();
            int targetY0 = targetY + this.ignoreView.getHeight();

            // touches inside the ignored view are not intercepted
            boolean canDrag = targetX < x && x < targetX0
                    && targetY < y && y < targetY0;
            if (canDrag) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
