/*
 * Each run adds 100 to the pager's elapsedMillis. Once the count reaches interval * 1000, it
 * resets the count to zero, even when no move follows. It then posts a move to the next page, but
 * only if autoPlay is on, there is more than one page and looping is enabled.
 */
package app.ad.splash;

import com.fenvetix.advsdk.view.AdViewPager;

public class AdAutoScrollTask implements Runnable {

    public final AdViewPager pager;

    public AdAutoScrollTask(AdViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.elapsedMillis += 100;
        // With interval 3 the threshold is 3000, which is reached on the 30th run.
        if (pager.elapsedMillis < pager.interval * 1000) {// 每个页面滚动一次总共的轮询毫秒数
            return;
        }
        pager.elapsedMillis = 0;
        if (pager.getAdapter() == null) {
            return;
        }
        if (pager.autoPlay) {// 自动播放中
            // 如果只有一张图片 不自动轮播
            if (pager.getAdapter().getCount() == 1) {
                return;
            }
            // 如果不能循环滚动 不自动轮播
            if (!pager.isLooping) {
                return;
            }
            pager.post(new Runnable() {
                @Override
                public void run() {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
            });
        }
    }
}
