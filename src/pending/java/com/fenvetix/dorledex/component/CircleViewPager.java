/*
 * Shows a banner carousel of sorted items in a ViewPager that loops by adding a copy of the first
 * page after the last one, then jumping back to page 0 without animation once that copy is
 * reached. A Handler task advances the pages every delayTime milliseconds; it pauses while a
 * finger is down and stops while the view is detached. setAdapter can preload each float bean's
 * image with Glide and keeps only the ones that downloaded; refreshPages then builds the page
 * views and the dot row. A mostly vertical upward drag scrolls the whole layout, and releasing
 * past a fifth of its height reports a close. Set the loader and both listeners before setAdapter,
 * because refreshPages calls all three directly.
 */
package com.fenvetix.dorledex.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.datadefine.AdvertFloatBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CircleViewPager<T extends Comparable<? super T>> extends RelativeLayout {

    /**
     * Drives the settle-back animation after an upward drag is released; onTouchEvent aborts it on
     * a new touch, and computeScroll applies its offsets each frame.
     */
    public Scroller mScroller;
    private ViewPager viewPager;
    /**
     * Holds the items actually shown, in sorted order; views has one ImageView per pager position,
     * which is one more than list when there are two or more items.
     */
    private List<T> list = new ArrayList<>();
    private List<ImageView> views = new ArrayList<>();
    /**
     * Raw pager position including the trailing copy, so it can equal list.size(); the auto-play
     * task and the scroll-state listener use that value to spot the copy page.
     */
    int currentPage = 0;
    LoadImageLoader<T> imageLoader;
    BannerListener bannerListener;
    private Context context;
    private Handler handler;
    private LinearLayout linearLayout;
    /**
     * Auto-play interval in milliseconds; setDelayTime takes seconds.
     */
    private long delayTime = 4000;
    private boolean autoPlay = true;
    ImageView closeButton;
    ShowClose closeListener;
    /**
     * Counts Glide loads that finished, with or without success, for the current setAdapter call;
     * it is reset there so a new item list starts from zero.
     */
    private int loadedCount = 0;
    private int mTouchSlop;
    /**
     * Also set on ACTION_DOWN in onInterceptTouchEvent, because once the pager child takes the
     * down event, onTouchEvent only receives the moves that follow an interception.
     */
    private float lastTouchY;
    /**
     * On the copy page (currentPage == list.size()) it jumps to page 0 without animation and
     * reposts at once, so the next run animates on to page 1 with no extra pause; otherwise it
     * animates one page forward and waits delayTime. With 3 items the pages go 0, 1, 2, 3, then 3
     * snaps to 0 and moves straight on to 1.
     */
    private final Runnable task = new Runnable() {

        public void run() {
            if (list.size() > 1 && autoPlay) {
                if (currentPage == list.size()) {
                    viewPager.setCurrentItem(0, false);
                    handler.post(task);
                } else {
                    viewPager.setCurrentItem(currentPage + 1);
                    handler.postDelayed(task, delayTime);
                }
            }
        }
    };

    public CircleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Builds the fixed child views once: the full-size pager, the dot row 35dp below the top, and
     * the 40dp close button in a container pinned to the bottom; the page listener wired here
     * keeps currentPage and the dots in step with the pager.
     */
    private void init(final Context context) {
        this.context = context;
        handler = new Handler();
        mScroller = new Scroller(context);
        viewPager = new ViewPager(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledPagingTouchSlop();
        this.addView(viewPager, new LayoutParams(-1, -1));

        //轮播点
        linearLayout = new LinearLayout(context);//如果想修改轮播点的位置 修改里面的属性就可以了
        linearLayout.setBackgroundResource(R.drawable.circle_indicator);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(dp2px(context, 8), dp2px(context, 8), dp2px(context, 8), dp2px(context, 8));
        LayoutParams params = new LayoutParams(-2, -2);
        params.addRule(ALIGN_PARENT_TOP);
        params.addRule(CENTER_HORIZONTAL);
        params.topMargin = dp2px(context, 35);
        this.addView(linearLayout, params);

        closeButton = new ImageView(context);
        closeButton.setBackgroundResource(R.drawable.close_bt_main_dialog);
        LayoutParams closeParams = new LayoutParams(-2, -2);
        closeParams.addRule(ALIGN_PARENT_BOTTOM);
        closeParams.addRule(CENTER_HORIZONTAL);
        closeParams.bottomMargin = dp2px(context, 10);
        LinearLayout container = new LinearLayout(context);
        container.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        container.setPadding(0, 0, 0, dp2px(context, 12));
        container.addView(closeButton, new LinearLayout.LayoutParams(dp2px(context, 40), dp2px(context, 40)));
        this.addView(container, closeParams);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) closeListener.onCloseClicked();
            }
        });

        //设置滚动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Maps the copy page back to dot 0, so with 3 items position 3 lights the same dot as
            // position 0. onItemSelected fires only for raw position 0, which includes the snap
            // back from the copy page but not the copy page itself.
            public void onPageSelected(int position) {
                currentPage = position;
                int pagetemp = position;
                if (position == list.size()) {
                    pagetemp = 0;
                } else {
                    pagetemp = position;
                }

                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    if (i == pagetemp) {
                        linearLayout.getChildAt(i).setSelected(true);
                        if (position == 0) {
                            bannerListener.onItemSelected(list.get(pagetemp));
                        }
                    } else {
                        linearLayout.getChildAt(i).setSelected(false);
                    }
                }
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A single page has no copy page to leave, so there is nothing to reset.
                if (list.size() <= 1) {
                    return;
                }
                switch (state) {
                    // When scrolling settles and when a new drag starts, the copy page is swapped
                    // for page 0 without animation, so a swipe from there starts at page 0 and can
                    // still move on to page 1.
                    case ViewPager.SCROLL_STATE_IDLE:
                        if (currentPage == list.size()) {
                            viewPager.setCurrentItem(0, false);
                        }
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        if (currentPage == list.size()) {
                            viewPager.setCurrentItem(0, false);
                        }
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });
    }

    public long getDelayTime() {
        return delayTime;
    }

    /**
     * Takes a whole number of seconds as text: "5" gives 5000 ms, and null or "" falls back to
     * 4000 ms. Non-numeric text makes Long.parseLong throw NumberFormatException.
     */
    public void setDelayTime(String delayTime) {
        if (delayTime == null || delayTime.length() == 0) {
            this.delayTime = 4000;
        } else {
            this.delayTime = Long.parseLong(delayTime) * 1000;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the children get the event, so auto-play pauses on any touch down even if
        // the pager consumes it, and restarts with a full delay on up, cancel or outside.
        if (autoPlay) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
                startAutoPlay();
            } else if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void startAutoPlay() {
        if (handler == null) {
            return;
        }
        // Removing first leaves at most one pending task, so repeated calls restart the countdown
        // instead of stacking runs.
        handler.removeCallbacks(task);
        if (list.size() > 1) {
            handler.postDelayed(task, delayTime);
        }
    }

    public void stopAutoPlay() {
        if (handler != null) {
            handler.removeCallbacks(task);
        }
    }

    private float downX = 0;
    private float downY = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - downX);
                float dy = Math.abs(y - downY);
                if (dx < dy * 0.7 && dy > mTouchSlop) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:{
                float moveY = ev.getY();
                Log.i("mtag", "onTouchEvent: down"+moveY);

                lastTouchY = moveY;
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float moveY = ev.getY();
                // dy is positive when the finger moves up, and scrollBy then shifts the content
                // up. Scroll stays between 0 and roughly the view height: downward moves at the
                // top and upward moves past the height are dropped.
                int dy = (int) (lastTouchY - moveY);
                lastTouchY = moveY;
                Log.i("mtag", getScrollY()+ "onTouchEvent: "+dy);
                if(getScrollY() <= 0 && dy <= 0) {
                    dy = 0;
                }else if(getScrollY()>=getHeight()&&dy>0){
                    dy = 0;
                }
                scrollBy(0, dy);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                onTouchRelease();
                break;
            }
        }
        // Claims every event so the drag keeps receiving moves until release.
        return true;
    }

    /**
     * For a view 1000 px tall the threshold is 200. A release at scrollY 150 animates back by -150
     * over 400 ms, while a release at 250 reports onCloseClicked and leaves the layout where it
     * is.
     */
    private void onTouchRelease() {
        if (getScrollY() < getHeight() / 5) {
            Log.i("ontouchevent", getScrollY()+"smoothScroll: " + getHeight());
            int dy = -getScrollY();
            mScroller.startScroll(0, getScrollY(), 0, dy, 400);
            invalidate();
        }
        if (getScrollY() >= getHeight() / 5) {
            closeListener.onCloseClicked();
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScrollOffset returns true while the animation runs; invalidate requests another
        // frame, which calls computeScroll again until the scroller finishes.
        if(mScroller.computeScrollOffset()) {
            Log.i("ontouchevent", mScroller.getCurrX()+ "computeScroll: " + mScroller.getCurrY());
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    public void setLoadImageLoader(LoadImageLoader<T> loaderImager) {
        imageLoader = loaderImager;
    }

    public void setBannerListener(BannerListener<T> bannerListener) {
        this.bannerListener = bannerListener;
    }

    public void setShowCloseListener(ShowClose closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Sorts the caller's list in place by the items' natural order. Each float bean's image is
     * fetched with Glide using the full disk cache. When the finished count reaches items.size(),
     * the beans whose download succeeded are copied into list and the pages are rebuilt, so items
     * with failed images are dropped. Other items are added directly, and the rebuild happens once
     * all of them are in. An empty list triggers no rebuild.
     */
    public void setAdapter(List<T> items) {
        loadedCount = 0;
        list.clear();
        Collections.sort(items);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof AdvertFloatBean.FLOATBean) {
                final AdvertFloatBean.FLOATBean floatBean = (AdvertFloatBean.FLOATBean) items.get(i);
                Glide.with(context).load(floatBean.getExtInfo().getContent_image())
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        floatBean.setDownOver(true);
                        loadedCount++;
                        if (loadedCount == items.size()) {
                            // Walks items in sorted order instead of adding inside the callback,
                            // so the display order does not depend on which download finished
                            // first.
                            for (int j = 0; j < items.size(); j++) {
                                AdvertFloatBean.FLOATBean floatBeanItem = (AdvertFloatBean.FLOATBean) items.get(j);
                                if (floatBeanItem.isDownOver()) {
                                    list.add(items.get(j));
                                }
                            }
                            refreshPages();
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        floatBean.setDownOver(false);
                        loadedCount++;
                        if (loadedCount == items.size()) {
                            for (int j = 0; j < items.size(); j++) {
                                AdvertFloatBean.FLOATBean floatBeanItem = (AdvertFloatBean.FLOATBean) items.get(j);
                                if (floatBeanItem.isDownOver()) {
                                    list.add(items.get(j));
                                }
                            }
                            refreshPages();
                        }
                    }
                });
            } else {
                list.add(items.get(i));
                if (list.size() == items.size()) {
                    refreshPages();
                }
            }
        }

    }

    /**
     * With no items it reports onNoData and leaves the existing pages untouched. For 3 items it
     * builds views [item0, item1, item2, item0]; the extra copy is what lets auto-play and swipes
     * wrap around. A single item gets one view, no dots and no auto-play, since startAutoPlay
     * posts only when there is more than one item.
     */
    public void refreshPages() {
        if (list.size() == 0) {
            closeListener.onNoData();
            return;
        }
        views.clear();
        linearLayout.removeAllViews();
        //重新添加
        if (list.size() > 1) {
            for (int i = 0; i < list.size() + 1; i++) {
                ImageView simpleDraweeView = new ImageView(context);
                if (i == 0) {
                    imageLoader.loadImage(simpleDraweeView, list.get(0), context);
                } else if (i == list.size()) {
                    imageLoader.loadImage(simpleDraweeView, list.get(0), context);
                } else {
                    imageLoader.loadImage(simpleDraweeView, list.get(i), context);
                }
                views.add(simpleDraweeView);
            }
        } else if (list.size() == 1) {
            for (int i = 0; i < list.size(); i++) {
                ImageView simpleDraweeView = new ImageView(context);
                imageLoader.loadImage(simpleDraweeView, list.get(i), context);
                views.add(simpleDraweeView);
            }
        }
        CircleViewPager.ViewPagerAdapter adapter = new CircleViewPager.ViewPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        bannerListener.onItemSelected(list.get(0));
        startAutoPlay();

        if (list.size() > 1) {
            linearLayout.setVisibility(VISIBLE);
            // One dot per real item, none for the copy page; dot 0 starts selected to match page
            // 0.
            for (int i = 0; i < list.size(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.indicatior);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                params.leftMargin = dp2px(context, 10);
                params.rightMargin = dp2px(context, 10);
                if (i == 0) {
                    imageView.setSelected(true);
                }
                linearLayout.addView(imageView, params);
            }
        } else {
            linearLayout.setVisibility(GONE);
        }
        closeListener.onPagesReady();
    }

    public interface BannerListener<T> {
        void onItemClick(View v, T b);

        void onItemSelected(T b);
    }

    public interface LoadImageLoader<T> {
        void loadImage(ImageView imageView, T url, Context context);
    }

    public interface ShowClose {
        void onCloseClicked();

        void onPagesReady();

        void onNoData();
    }

    //--------------------------------------------------------------------------------
    //这里是重写了PagerAdapter的

    public class ViewPagerAdapter extends PagerAdapter {

        public ViewPagerAdapter() {
        }

        public int getCount() {
            return views.size();
        }

        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Reuses the prebuilt view for this position; a click maps the copy page back to item 0
         * through toDataIndex.
         */
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView pager = views.get(position);
            pager.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (bannerListener != null) {
                        bannerListener.onItemClick(v, list.get(toDataIndex(position)));
                    }
                }
            });
            container.addView(pager);
            return pager;
        }

        /**
         * Only detaches the view; it stays in views and is added again when its position comes
         * back.
         */
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Rounds to the nearest pixel: at density 1.5, 35dp is 52.5 + 0.5 = 53 px.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * With 3 items, position 3 (the copy page) maps to 0, and positions 0 to 2 map to themselves.
     */
    public int toDataIndex(int position) {
        return position == list.size() ? 0 : position;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // handler is null only after a detach, since init creates one. A reattach therefore gets a
        // fresh handler and resumes auto-play, while the first attach leaves starting it to
        // refreshPages.
        if (handler == null) {
            handler = new Handler();
            if (autoPlay) {
                startAutoPlay();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending task and clears handler, so startAutoPlay and stopAutoPlay do
        // nothing until the view is attached again.
        handler.removeCallbacks(task);
        handler = null;
    }

}
