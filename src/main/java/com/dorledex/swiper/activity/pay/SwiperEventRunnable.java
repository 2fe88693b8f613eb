/*
 * A Runnable that onSwipeStarted posts to the UI thread; it holds one SwiperInfo and hands it to
 * the activity's onSwiperInfo when it runs.
 */
package com.dorledex.swiper.activity.pay;

import com.dorledex.swiper.swip.SwiperInfo;

public class SwiperEventRunnable implements Runnable {


    private final BasePaymentActivity activity;

    private final SwiperInfo info;

    public SwiperEventRunnable(BasePaymentActivity activity,SwiperInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
       activity.onSwiperInfo(info);
    }
}
