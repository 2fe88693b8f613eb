/*
 * Container that every 16 seconds discards its content, adds a freshly built SKLoading and starts
 * that view's first animator. Sixteen seconds covers the two 8-second phases of one loading cycle.
 * The refresh runs on a Handler that is posted at construction and again on attach, and it is
 * cancelled on detach.
 */
package com.dorledex.swiper.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.device.info.DensityUtil2;

public class SKLoadingView extends RelativeLayout {

    public static final int DEFAULT_VALUE = 0;

    public Context context;

    public int loadingWidth;
    public int loadingHeight;

    /**
     * Created with the default constructor, so it posts to the looper of the thread that built
     * this view.
     */
    public Handler handler = new Handler();

    private Runnable reloadRunnable;

    public SKLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public SKLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.loadingWidth = DensityUtil2.dp2px(context, 300.0f);
        this.loadingHeight = DensityUtil2.dp2px(this.context, 300.0f);

        handler.postDelayed(reloadRunnable = new Runnable() {
            @Override
            public void run() {
                // Removing all views first keeps at most one SKLoading child at a time.
                removeAllViews();
                SKLoading cardView = new SKLoading(context, null);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // The MATCH_PARENT and WRAP_CONTENT values are overwritten by the fixed sizes
                // computed in the constructor.
                layoutParams.width = loadingWidth;
                layoutParams.height = loadingHeight;
                cardView.setLayoutParams(layoutParams);
                addView(cardView);
                if (cardView.firstAnimator != null && !cardView.firstAnimator.isRunning()) {
                    cardView.firstAnimator.start();
                }
                // Reposts itself after 8*1000*2 = 16000 ms, so the refresh repeats until its
                // callbacks are removed.
                handler.postDelayed(this, 8 * 1000 * 2);
            }
        }, DEFAULT_VALUE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pending runs are removed before reposting, so attaching never leaves two refresh loops
        // queued.
        handler.removeCallbacks(reloadRunnable);
        handler.postDelayed(reloadRunnable, DEFAULT_VALUE);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(reloadRunnable);
        super.onDetachedFromWindow();
    }
}
