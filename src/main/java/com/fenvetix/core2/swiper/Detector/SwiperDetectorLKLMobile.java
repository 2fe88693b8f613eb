package com.fenvetix.core2.swiper.Detector;

import android.content.Context;
import android.content.Intent;

import com.fenvetix.core2.swiper.SwiperDefine;

/** Detector of the reader built into the merchant phone: it is in place from start to stop, as nothing plugs it. */
public class SwiperDetectorLKLMobile extends SwiperDetector {
    private SwiperDetectorListener listener;
    private boolean isStartup;

    public SwiperDetectorLKLMobile(Context context) {
    }

    @Override
    public SwiperDefine.SwiperPortType getSwiperPortType() {
        return SwiperDefine.SwiperPortType.TYPE_LKLMOBILE;
    }

    @Override
    public void start() {
        isStartup = true;
        if (listener != null) {
            listener.onConnected(this);
        }
    }

    @Override
    public void stop() {
        boolean was = isStartup;
        isStartup = false;
        if (was && listener != null) {
            listener.onDisconnected(this);
        }
    }

    @Override
    public void setListener(SwiperDetectorListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isStartup() {
        return isStartup;
    }

    @Override
    public boolean isConnected() {
        return isStartup;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
