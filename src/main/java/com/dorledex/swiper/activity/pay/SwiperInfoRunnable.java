/*
 * A Runnable that onInfoUpdated posts to the UI thread; it carries one SwiperInfo and passes it to
 * the activity's onSwiperInfo when it runs.
 */
package com.dorledex.swiper.activity.pay;

import com.dorledex.swiper.swip.SwiperInfo;

public class SwiperInfoRunnable implements Runnable {


    private final SwiperInfo info;
    private final BasePaymentActivity activity;

    public SwiperInfoRunnable(
            BasePaymentActivity activity,
            SwiperInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        activity.onSwiperInfo(info);
    }
}
