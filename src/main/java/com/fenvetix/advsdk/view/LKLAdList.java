/*
 * RecyclerView for ad lists that turns off overscroll effects in both constructors. Whichever
 * constructor inflation or code uses, the list never shows the edge glow or stretch when scrolled
 * past its ends.
 */
package com.fenvetix.advsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Filename: LKLAdList
 * @Description:
 */
public class LKLAdList extends RecyclerView {

    public LKLAdList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public LKLAdList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
}
