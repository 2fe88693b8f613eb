package com.fenvetix.dorledex.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.fenvetix.platform.bean.AdvBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The old ad layer's banner pager: it holds the pages' ads and turns to the next page every
 * interval seconds while its screen (or fragment) shows, back to the first after the last.
 */
public class AdViewPager extends ViewPager {
    protected List<AdvBean> advList = new ArrayList<>();
    /** Whether the fragment holding the banner shows; the pages turn only then. */
    public boolean isFragmentShow = true;
    private int intervalSeconds;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (isFragmentShow && getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            postDelayed(this, intervalSeconds * 1000L);
        }
    };

    public AdViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLoop(int seconds) {
        intervalSeconds = seconds;
        restartLoop();
    }

    /** Starts the wait for the next page anew. */
    public void restartLoop() {
        removeCallbacks(turn);
        if (intervalSeconds > 0) {
            postDelayed(turn, intervalSeconds * 1000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
