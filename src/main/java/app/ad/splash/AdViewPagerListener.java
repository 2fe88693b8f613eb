package app.ad.splash;

import com.fenvetix.advsdk.view.LKLAdViewPager;

/**
 * Holds the pager as its OnDateSuccessListener and adds no behavior of its own.
 */
public class AdViewPagerListener implements LKLAdViewPager.OnDateSuccessListener {

    public final LKLAdViewPager pager;

    public AdViewPagerListener(LKLAdViewPager pager) {
        this.pager = pager;
    }
}
