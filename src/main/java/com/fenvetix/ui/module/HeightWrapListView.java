/*
 * A ListView that measures itself tall enough to show all of its rows instead of a scrolling
 * window.
 */
package com.fenvetix.ui.module;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class HeightWrapListView extends ListView {
    public HeightWrapListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
 
    public HeightWrapListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
 
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large bound makes ListView add up its rows' heights; shifting right
        // by 2 keeps the size within the 30 bits a MeasureSpec keeps for it.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
