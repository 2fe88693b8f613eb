/*
 * After each layout pass, sizes the inner adPager. With a fixed configured height, it uses that
 * height minus the indicator offset. Otherwise it derives the height from the width and the
 * backWidth:backHeight ratio.
 */
package app.ad.splash;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.fenvetix.advsdk.view.LKLAdViewPager;

/**
 * 布局完成后根据宽度或固定高度调整广告控件的高度
 */
public class ViewPagerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final LKLAdViewPager pager;

    public ViewPagerLayoutListener(LKLAdViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onGlobalLayout() {
        LKLAdViewPager pager = this.pager;
        int measuredWidth = pager.getMeasuredWidth();
        // This is the configured height, not the measured one. MATCH_PARENT and WRAP_CONTENT are
        // negative, so they fall through to the ratio branch.
        int measuredHeight = pager.getLayoutParams().height;

        if (measuredWidth <= 0) {return;}

        if (measuredHeight > 0) {// 配置文件中有限定固定高度时
            // 最大高度为总高度- 指示器高度
            int height = Math.max(measuredHeight - pager.pointOffset, 0);
            // Setting layout params requests another layout, which calls this listener again, so
            // the height is applied only when it changes.
            if (height != pager.adPager.getLayoutParams().height) {
                ViewGroup.LayoutParams layoutParams = pager.adPager.getLayoutParams();
                layoutParams.height = height;
                pager.adPager.setLayoutParams(layoutParams);
            }
        } else {// 按宽高比计算广告位高度
            // Example: width 1080 with backWidth 16 and backHeight 9 gives 9720 / 16 = 607 after
            // integer division.
            int height = measuredWidth * pager.backHeight / pager.backWidth;
            if (height != pager.adPager.getLayoutParams().height) {
                ViewGroup.LayoutParams layoutParams = pager.adPager.getLayoutParams();
                layoutParams.height = height;
                pager.adPager.setLayoutParams(layoutParams);
            }
        }
    }
}
