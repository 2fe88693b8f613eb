/*
 * Marks the dot for the selected page as selected and every other dot as unselected, and does
 * nothing while pointerLayout is gone. Scrolls and state changes are ignored.
 */
package app.ad.splash;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenvetix.advsdk.view.LKLAdViewPager;

/**
 * @Description 轮播指示器
 */
public class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener {

    public final LKLAdViewPager pager;

    public IndicatorPageChangeListener(LKLAdViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int i) {
        // 指示器隐藏时不更新
        if (this.pager.pointerLayout.getVisibility() == View.GONE) {
            return;
        }

        // Example: with pageCount 3, position 3 maps to dot 0, and positions 0 to 2 map to their
        // own dots.
        if (i == this.pager.pageCount) {// 从虚拟位置倒数第一位滑动到第一位
            i = 0;
            this.pager.pointerLayout.getChildAt(0).setSelected(true);
        }

        // Assumes pointerLayout holds at least pageCount children.
        for (int j = 0; j < this.pager.pageCount; j++) {
            if (j == i) {
                this.pager.pointerLayout.getChildAt(j).setSelected(true);
            } else {
                this.pager.pointerLayout.getChildAt(j).setSelected(false);
            }
        }
    }
}
