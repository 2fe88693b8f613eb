/*
 * Wraps the inner ad pager with a background image and a row of indicator dots. showBanner
 * inflates the ad_viewpager layout and sizes the background image the same way the inner pager
 * sizes itself. It then applies an optional background color, starts the inner pager with initAds
 * and wires the dots through initPoint. The inner pager's data callback rebuilds one dot per ad,
 * and a page-change listener moves the selected dot. loadAds, reportFirstExposure and
 * setIsFragmentShow delegate to the inner pager, so showBanner must run first; only
 * reportFirstExposure checks for null.
 */
package com.fenvetix.dorledex.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.fenvetix.library.util.LogUtil;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.bll.AdDownloadManager;
import com.fenvetix.dorledex.common.Parameters;
import com.fenvetix.dorledex.util.ScreenUtil;

//广告ViewPager_外部操作广告的界面，管理interface
public class AdForPointerViewPager extends RelativeLayout {
    private AdForIntenetViewPager interViewPager = null;
    private PagerAdapter pagerAdapter;

    /**
     * Number of dots last built; left unchanged when a load yields one ad or none.
     */
    private int pageCount = 1;//广告轮播的数量

    private int currentPosition = 0;//当前轮播显示的位置

    private LinearLayout pointerLayout;

    private ImageView bannerImage;

    //不为0时设置为背景颜色
    private int backgroundColor = 0;

    public AdForPointerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdForPointerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param adType    广告类型
     *                  广告容器包含指示点和轮播广告
     */
    public void showBanner(String adsText, final AdDownloadManager.adType adType) {
        // Inflated without a parent, so the layout's own root params are dropped and replaced just
        // below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ad_viewpager, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        bannerImage = (ImageView) view.findViewById(R.id.iv_back);
        sizeBannerImage(adType);

        interViewPager = (AdForIntenetViewPager) view.findViewById(R.id.viewpager_adv2s);

        if (backgroundColor != 0) {
            view.setBackgroundColor(backgroundColor);
        }
        // initAds posts the count callback 80 ms later. The listener that initPoint registers
        // right after is therefore in place before the callback runs, and pointerLayout is already
        // assigned when it fires.
        interViewPager.initAds(adsText, adType);
        pointerLayout = (LinearLayout) view.findViewById(R.id.ll_pointer);
        addView(view);

        initPoint();
    }

    //广告图的拉伸
    public void sizeBannerImage(AdDownloadManager.adType adType) {
        ScreenUtil.initScreenSize((Activity) getContext());
        int mImageMarginDp = (int) getContext().getResources().getDimension(R.dimen.list_padding17);
        int mImageViewWidth = Parameters.screenWidth - mImageMarginDp * 2;
        Drawable res = getResources().getDrawable(adType.getDrawableRes());
        int mImageViewHeight = (int) ((res.getIntrinsicHeight() * mImageViewWidth) * 1.0 / res.getIntrinsicWidth());

        // Casts to RelativeLayout params, so iv_back must sit directly inside a RelativeLayout in
        // ad_viewpager.
        LayoutParams ll = (LayoutParams) bannerImage.getLayoutParams();//组件外侧的 layout参数
        ll.width = mImageViewWidth;
        ll.height = mImageViewHeight;
        bannerImage.setLayoutParams(ll);
        // Glide shows the same drawable whose intrinsic size set the ratio above.
        Glide.with(getContext()).load(Integer.valueOf(adType.getDrawableRes())).into(bannerImage);//加载背景广告图

    }

    /**
     * 加载广告数据
     *
     * @param adType 类型
     */
    public void loadAds(String data, final AdDownloadManager.adType adType) {
        interViewPager.loadAds(data, adType);//加载内侧广告轮播
    }

    /**
     * 广告回到第一个，并进行曝光上报
     */
    public void reportFirstExposure() {
        if (interViewPager != null) {
            interViewPager.reportFirstExposure();
        }
    }

    /**
     * 设置所在的Fragment是否正在展示
     *
     * @param is 是否展示
     */
    public void setIsFragmentShow(boolean is) {
        interViewPager.isFragmentShow = is;
    }

    //加载完成后更新的点显示轮播
    public void initPoint() {

        interViewPager.setOnDateSuccess(new onDateSuccess() {
            @Override
            public void onDataLoaded(final int size) {
                LogUtil.d("AaddOnPageChangeListener", "Success:" + size);
                // One ad or none hides the dots and leaves the old dots and pageCount as they
                // were.
                if (size <= 1) {
                    pointerLayout.setVisibility(View.GONE); // 只有一个就不显示下圆点
                } else {
                    pointerLayout.setVisibility(View.VISIBLE);
                    pointerLayout.removeAllViews();
                    pageCount = size;
                    for (int i = 0; i < size; i++) {  // 添加下面

                        ImageView imageView = new ImageView(getContext());
                        imageView.setImageResource(R.drawable.select_ad_pointer);
                        int dimension = (int) getContext().getResources().getDimension(R.dimen.x4);

                        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(dimension, dimension);
                        // Each dot is x4 square with x3 margins on both sides. The first dot
                        // starts selected to match page 0.
                        imageParams.rightMargin = imageParams.leftMargin = (int) (getContext().getResources().getDimension(R.dimen.x3));

                        if (i == 0) {
                            imageView.setSelected(true);
                        }
                        pointerLayout.addView(imageView, imageParams);
                    }

                }
            }
        });

        pagerAdapter = interViewPager.getAdapter();
        interViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;//最后位置-就是0/count
                // While the dots are hidden, only currentPosition is tracked.
                if (pointerLayout.getVisibility() == GONE) {
                    return;
                }
                // A position equal to pageCount is shown as the first dot: with three ads,
                // position 3 selects dot 0.
                if (position == pageCount) {
                    position = 0;
                    pointerLayout.getChildAt(0).setSelected(true);
                }
                // Exactly one dot ends selected when position is below pageCount; all the others
                // are cleared.
                for (int i = 0; i < pageCount; i++) {
                    if (i == position)
                        pointerLayout.getChildAt(i).setSelected(true);//设置选中则
                    else pointerLayout.getChildAt(i).setSelected(false);
                }

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                if (pageCount <= 1) {
                    return;
                }
                switch (arg0) {
                    default:
                        break;
                }

            }
        });
    }

    public void setBackgroundColorBanner(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }


    //加载完毕回调
    public interface onDateSuccess {
        public void onDataLoaded(int size);
    }


}
