/*
 * Makes a multi-page ad pager wrap from its last page to the first, and pauses auto-scrolling
 * during touch. Dragging clears autoPlay and resets elapsedMillis, the same fields
 * AdAutoScrollTask reads, and idle restores autoPlay. The dragging flag and dragStartItem together
 * track whether a drag actually changed the page.
 */
package app.ad.splash;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenvetix.advsdk.view.AdViewPager;

public class AdPageChangeListener implements ViewPager.OnPageChangeListener {

    public final AdViewPager pager;

    public AdPageChangeListener(AdViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        PagerAdapter adapter = pager.getAdapter();
        // 如果只有一张图片 不需要无限循环
        if (adapter.getCount() > 1) {
            int curPosition = position;//页面的位置位置
            int offset2 = positionOffsetPixels;//页面滚动的偏移量
            // Example: with 4 pages, resting on position 3 with zero pixel offset jumps to item 0
            // without animation, so forward paging continues from the start.
            if (curPosition == adapter.getCount() - 1 && offset2 == 0) {//滚到最后一页时回到第一页
                pager.setCurrentItem(0, false);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        int curPosition = position;//页面的位置位置
        PagerAdapter adapter = pager.getAdapter();
        // 选中的不是最后一页时结束拖动状态
        if (curPosition != adapter.getCount() - 1 && pager.dragging) {
            pager.dragging = false;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 如果只有一张图片 不需要无限循环
        if (pager.getAdapter().getCount() <= 1) {
            return;
        }
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:// 手指拖动图片的时候
                pager.autoPlay = false;
                pager.elapsedMillis = 0;
                pager.dragging = true;
                pager.dragStartItem = pager.getCurrentItem();// 记录上次页面停留位置
                break;
            case ViewPager.SCROLL_STATE_IDLE:// 图片滚动已停止的时候
                pager.autoPlay = true;
                break;
            case ViewPager.SCROLL_STATE_SETTLING: // 手指放开图片后，图片自动适配到一个页面的时候
                // Restarting the count here gives a full interval after the swipe before
                // AdAutoScrollTask can move on.
                pager.elapsedMillis = 0;
                if (pager.dragging){
                    //未发生换页
                    if (pager.dragStartItem == pager.getCurrentItem()){
                        pager.dragging = false;
                    }
                }
                break;
        }
    }
}
