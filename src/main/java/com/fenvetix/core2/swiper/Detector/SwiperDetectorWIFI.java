package com.fenvetix.core2.swiper.Detector;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.fenvetix.core2.swiper.SwiperDefine;

/**
 * WiFi reader detector: the WiFi reader box is the network's gateway, so joining a WiFi network puts it in reach and
 * leaving it takes it away.
 */
public class SwiperDetectorWIFI extends SwiperDetector {
    private final Context context;
    private SwiperDetectorListener listener;
    private boolean isStartup;
    private boolean connected;

    public SwiperDetectorWIFI(Context context) {
        this.context = context;
    }

    @Override
    public SwiperDefine.SwiperPortType getSwiperPortType() {
        return SwiperDefine.SwiperPortType.TYPE_WIFI;
    }

    @Override
    public void start() {
        context.registerReceiver(this, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        isStartup = true;
    }

    @Override
    public void stop() {
        if (isStartup) {
            context.unregisterReceiver(this);
        }
        isStartup = false;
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
        return connected;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        boolean in = info != null && info.isConnected();
        if (in == connected) {
            return;
        }
        connected = in;
        if (listener == null) {
            return;
        }
        if (in) {
            listener.onConnected(this);
        } else {
            listener.onDisconnected(this);
        }
    }
}
