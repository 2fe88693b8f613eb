/*
 * ViewPager base for the ad carousels. It holds autoplay, looping, drag and timing state in public
 * fields, and the AdPageChangeListener registered in the constructor gets a reference to this
 * pager. getInterval exposes the interval field.
 */
package com.fenvetix.advsdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import app.ad.splash.AdPageChangeListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * @Filename: AdViewPager
 * @Description:
 */
public class AdViewPager extends ViewPager {
    public boolean isAutoScrollPaused = false;
    public boolean isLooping = true;
    public boolean isIndicatorVisible = false;
    public int pageCount = 0;

    /**
     * Each instance creates its own single-thread scheduler at construction.
     */
    public ScheduledExecutorService scheduler  = Executors.newScheduledThreadPool(1);
    public int interval = 5;
    public int backResource = 0;
    public boolean autoPlay = true;
    public int elapsedMillis = 0;
    public boolean dragging = false;
    public int dragStartItem = 0;

    public AdViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.addOnPageChangeListener(new AdPageChangeListener(this));
    }

    public int getInterval() {
        return interval;
    }
}
