/*
 * Lays tabs out in one horizontal row of equal widths and keeps exactly one of them checked.
 * addTab builds a TabView from a builder and applies the bar's current image, margin, text size
 * and color settings. It also makes a tap on the tab call checkedByIndex with that tab's position.
 * checkedByIndex then updates every child's checked state and notifies the listener.
 */
package com.fenvetix.dorledex.component.tabLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class TabLayout extends LinearLayout {
    /**
     * -1 means no tab has been checked yet.
     */
    private int lastCheckedIndex = -1;
    /**
     * When true, checking the already checked index again is ignored and the listener is not
     * called; by default, a repeated tap notifies again.
     */
    private boolean isDistinct = false;
    private int textColorStateResId = 0;
    private int textSize = 10;
    private float bottomMarginOfImage = 4;
    private float imageWidth = 0;
    private float imageHeight = 0;
    private OnTabCheckedListener onTabCheckedListener;

    public TabLayout(Context context) {
        this(context, null);
    }

    //插入tab
    public TabLayout addTab(TabView.Builder builder) {

        if (builder == null) return this;
        // Zero width with weight 1 splits the row equally; for example, four tabs each get a
        // quarter of it.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 1;

        // Captured by the click handler, so each tab reports the position at which it was
        // appended.
        final int index = getChildCount();
        TabView tabView = builder.build(getContext());

        // Only tabs added after a setter call pick up its value; existing tabs keep the values
        // they were built with.
        tabView.setImageHeight(imageHeight);
        tabView.setImageWidth(imageWidth);
        tabView.setBottomMarginOfImage(bottomMarginOfImage);
        tabView.setTextColorStateResId(textColorStateResId);
        tabView.setTextSize(textSize);

        tabView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                checkedByIndex(index);
            }
        });
        addView(tabView, index, params);
        return this;
    }

    //选中tab
    public void checkedByIndex(int index) {
        int count = getChildCount();

        // Out-of-range indexes are ignored. A negative index passes this check, unchecks every tab
        // and notifies nobody.
        if (index >= count) return;
        if (lastCheckedIndex == index && isDistinct()) return;

        for (int i = 0; i < count; i++) {
            TabView tabView = (TabView) getChildAt(i);
            // Every child is assumed to be a TabView; any other child would throw
            // ClassCastException here.
            tabView.setChecked(index == i);

            if (index == i) {
                // The listener runs inside the loop, before later tabs are updated; for example,
                // checking 0 of 4 notifies before tabs 1 to 3 are unchecked.
                if (onTabCheckedListener != null)
                    onTabCheckedListener.onTabChecked(index);
                lastCheckedIndex = index;
            }
        }
    }

    public boolean isDistinct() {
        return isDistinct;
    }

    public TabLayout setBottomMarginOfImage(float bottomMarginOfImage) {
        this.bottomMarginOfImage = bottomMarginOfImage;
        return this;
    }

    public void setDistinct(boolean distinct) {
        isDistinct = distinct;
    }

    public TabLayout setImageHeight(float imageHeight) {
        this.imageHeight = imageHeight;
        return this;
    }

    public TabLayout setImageWidth(float imageWidth) {
        this.imageWidth = imageWidth;
        return this;
    }

    public TabLayout setOnTabCheckedListener(OnTabCheckedListener onTabCheckedListener) {
        this.onTabCheckedListener = onTabCheckedListener;
        return this;
    }

    public TabLayout setTextColorStateResId(int textColorStateResId) {
        this.textColorStateResId = textColorStateResId;
        return this;
    }

    public TabLayout setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public TabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clears any children so that tabs come only from addTab.
        removeAllViews();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

    }

    public interface OnTabCheckedListener {
        void onTabChecked(int position);
    }
}
