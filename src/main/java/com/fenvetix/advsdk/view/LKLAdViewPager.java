/*
 * Hosts an ad carousel inside a FrameLayout. The constructors read the view's XML attributes
 * through loadAttributes, and initAdView, which must be called afterwards with a LifecycleOwner,
 * inflates the pager layout and gives it an adapter. It also schedules the auto-scroll task, binds
 * ad data for the configured key through AdManager, applies styling and attaches the indicator,
 * layout and lifecycle listeners. The curtain and click listeners can be set either before or
 * after initAdView. Before it they are held in fields and applied during initAdView, and after it
 * they go straight to the pager. setLklRadius, setLklBack and setLklKeys use adPager, so they need
 * initAdView to have run.
 */
package com.fenvetix.advsdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.fenvetix.advsdk.R;
import com.fenvetix.advsdk.adapter.AdViewPagerAdapter;
import com.fenvetix.advsdk.bean.AdClickBean;

import app.adv.core.AdManager;
import app.adv.core.StatisticsCallback;
import app.ad.splash.ViewPagerLayoutListener;
import app.ad.splash.AdViewPagerListener;
import app.ad.splash.IndicatorPageChangeListener;
import app.ad.splash.AdAutoScrollTask;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 广告栏容器，内部为ViewPager
 */
public class LKLAdViewPager extends FrameLayout {

    /**
     * Zero stands for "not set" here, both for pixel sizes and for resource ids, because no valid
     * Android resource id is 0.
     */
    public static final int DEFAULT = 0;

    public AdForNetViewPager adPager;
    public LinearLayout pointerLayout;

    public int radius = DEFAULT;


    /**
     * Held only when set before initAdView creates adPager, then handed to it there.
     */
    public AdForNetViewPager.CurtainListener curtainListener;
    public AdClickListener clickListener;

    public int pageCount = 1;
    public int pointerSize = DEFAULT;

    /**
     * Ad key passed to AdManager.observeAds and to the statistics callback. It is normalised to ""
     * when the lklKeys attribute is absent.
     */
    public String keys = "";

    public LifecycleOwner lifecycleOwner;

    public View rootView;

    public int backResource = DEFAULT;
    public int interval = DEFAULT;
    public int errorResource = DEFAULT;

    /**
     * Fallback size, replaced by the intrinsic width and height of the lklBack drawable when that
     * attribute is set.
     */
    public int backWidth = 1408;
    public int backHeight = 352;

    public int pointDiameter = DEFAULT;
    public int pointTopMargin = DEFAULT;

    /**
     * 广告点击回调ClickListener
     */
    public interface AdClickListener {
        void onAdClick(AdClickBean clickBean);
    }

    public interface OnDateSuccessListener {
    }

    public LKLAdViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public LKLAdViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    /**
     * Field initializers run before the constructor body, whatever their position in the class, so
     * this false is in place before loadAttributes overwrites it.
     */
    public boolean isLoadStatistics = false;

    public final void loadAttributes(Context context, AttributeSet attrs) {
        // Every value is read from this TypedArray, which must be recycled at the end, after the
        // last read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Lkl_Adv_View);
        radius = ta.getDimensionPixelOffset(R.styleable.Lkl_Adv_View_lklRadius, DEFAULT);
        pointDiameter = ta.getDimensionPixelOffset(R.styleable.Lkl_Adv_View_lklPointDiameter, DEFAULT);
        pointTopMargin = ta.getDimensionPixelOffset(R.styleable.Lkl_Adv_View_lklPointTop, DEFAULT);
        keys = ta.getString(R.styleable.Lkl_Adv_View_lklKeys);
        keys = keys == null ? "" : keys;
        backResource = ta.getResourceId(R.styleable.Lkl_Adv_View_lklBack, DEFAULT);
        if (backResource != DEFAULT) {
            Drawable drawable = getResources().getDrawable(backResource);
            backWidth = drawable.getIntrinsicWidth();
            backHeight = drawable.getIntrinsicHeight();
        }

        // Example: a 20 px diameter, a 10 px top margin and a 15 px lkl_adv_x15 dimension give 20
        // + 10 - 15 = 15. Any result of 0 or less is clamped to 0 on the next line.
        pointOffset = pointDiameter + pointTopMargin - (int) context.getResources().getDimension(R.dimen.lkl_adv_x15);
        pointOffset = pointOffset <= 0 ? DEFAULT : pointOffset;
        interval = ta.getInt(R.styleable.Lkl_Adv_View_lklInterval, DEFAULT);
        // A missing or non-positive lklInterval, which reads as 0, becomes 1, so the pager never
        // gets an interval of 0.
        interval = interval <= 0 ? 1 : interval;

        errorResource = ta.getResourceId(R.styleable.Lkl_Adv_View_lklErrorRes, DEFAULT);

        isLoadStatistics = ta.getBoolean(R.styleable.Lkl_Adv_View_lklIsLoadStatistics, false);

        ta.recycle();
    }

    /**
     * 初始化广告界面：加载布局、启动轮播并绑定广告数据
     */
    public void initAdView(LifecycleOwner lifecycleOwner) {
        getLayoutParams();
        this.lifecycleOwner = lifecycleOwner;

        // The layout is inflated with no parent, so its root loses its XML layout params. addView
        // later gives it FrameLayout's default MATCH_PARENT params.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.lkl_ad_point_viewpager, null);
        adPager = rootView.findViewById(R.id.viewpager_adv_common);
        final String key = keys;
        final int time = interval;


        final AdForNetViewPager adViewPager = adPager;
        adViewPager.adapter = new AdViewPagerAdapter(adViewPager.getContext(), adViewPager.adShowDataList);
        adViewPager.setAdapter(adViewPager.adapter);
        // The interval and paused flag are set before scheduling, because the task's first run has
        // no delay and must already see them.
        adViewPager.interval = time;
        adViewPager.isAutoScrollPaused = true;
        // 定时任务驱动自动轮播
        adViewPager.scheduler = Executors.newScheduledThreadPool(1);
        // A single background thread runs the scroll task every 100 ms, starting at once.
        adViewPager.scheduler.scheduleAtFixedRate(new AdAutoScrollTask(adViewPager), 0L, 100L, TimeUnit.MILLISECONDS);

        // Binds the pager's data observer to the ads for this key, scoped to lifecycleOwner.
        AdManager.getInstance().observeAds(adViewPager, lifecycleOwner, key, adViewPager.dataObserver);

        adPager.setRadius(radius);
        adPager.setBackResource(backResource);
        adPager.setErrorRes(errorResource);
        // Applies listeners stored by the setters before adPager existed.
        if (null != curtainListener) {
            adPager.setOnCurtainInterface(curtainListener);
        }
        if (null != clickListener) {
            adPager.setOnAdViewPagerClick(clickListener);
        }
        pointerLayout = rootView.findViewById(R.id.ll_pointer);
        // The configured margin is added to the top margin the layout already gives the indicator.
        // The cast needs the indicator's parent in the layout to be a LinearLayout.
        if (pointTopMargin != DEFAULT) {
            LinearLayout.LayoutParams pointLP = (LinearLayout.LayoutParams) pointerLayout.getLayoutParams();
            pointLP.setMargins(0, pointLP.topMargin + pointTopMargin, 0, 0);
            pointerLayout.setLayoutParams(pointLP);
        }
        ViewPagerLayoutListener listener = new ViewPagerLayoutListener(this);
        // The listener is registered on this container's tree, not on the inflated root.
        getViewTreeObserver().addOnGlobalLayoutListener(listener);

        addView(rootView);

        adPager.setOnDateSuccess(new AdViewPagerListener(this));
        adPager.getAdapter();
        adPager.addOnPageChangeListener(new IndicatorPageChangeListener(this));

        // Only when lklIsLoadStatistics is true is a StatisticsCallback for the current keys
        // queued until AdManager is connected.
        if (isLoadStatistics) {
            AdManager adManager = AdManager.getInstance();
            adManager.whenConnected(new StatisticsCallback(adManager, keys));
        }
        lifecycleOwner.getLifecycle().addObserver(new ViewObserver());

    }

    /**
     * Assigned in loadAttributes, not here. This initializer runs first, so it does not overwrite
     * the computed offset.
     */
    public int pointOffset = DEFAULT;

    public class ViewObserver implements LifecycleObserver {

        /**
         * The resume handler is empty, so registering this observer currently has no effect on
         * resume.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public final void onActivityResume() {
        }
    }

    /**
     * 设置圆角
     */
    public void setLklRadius(int radius) {
        // Goes straight to adPager, so it throws NullPointerException if called before initAdView.
        adPager.setRadius(radius);
    }

    /**
     * 设置背景图片
     */
    public void setLklBack(int backRes) {
        adPager.setBackResource(backRes);
    }

    /**
     * 设置keys并重新绑定广告数据
     */
    public void setLklKeys(String key) {
        // Updates keys and re-binds the pager's observer to the new key with the same
        // lifecycleOwner. It also needs initAdView to have run.
        keys = key;
        AdManager.getInstance().observeAds(adPager, lifecycleOwner, key, adPager.dataObserver);
    }


    /**
     * Before initAdView only the most recent listener is kept. After it, each call replaces the
     * pager's listener directly.
     */
    public void setOnCurtainInterface(AdForNetViewPager.CurtainListener listener) {
        if (adPager == null) {
            curtainListener = listener;
        } else {
            adPager.setOnCurtainInterface(listener);
        }
    }

    /**
     * 设置广告点击监听事件
     */
    public void setOnAdViewPagerClick(AdClickListener adClickListener) {
        if (adPager == null) {
            clickListener = adClickListener;
        } else {
            adPager.setOnAdViewPagerClick(adClickListener);
        }
    }

    public interface CurtainInterface {
    }

}
