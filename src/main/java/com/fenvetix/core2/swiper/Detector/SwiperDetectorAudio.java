package com.fenvetix.core2.swiper.Detector;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenvetix.core2.swiper.SwiperDefine;

/** Audio-jack reader detector: a headset with a microphone plugged in is a reader in place, unplugging removes it. */
public class SwiperDetectorAudio extends SwiperDetector {
    private final Context context;
    private SwiperDetectorListener listener;
    private boolean isStartup;
    private boolean connected;

    public SwiperDetectorAudio(Context context) {
        this.context = context;
    }

    @Override
    public SwiperDefine.SwiperPortType getSwiperPortType() {
        return SwiperDefine.SwiperPortType.TYPE_AUDIO;
    }

    /** Listens to the headset plug; its sticky broadcast tells at once whether a reader is in. */
    @Override
    public void start() {
        context.registerReceiver(this, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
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
        boolean in = intent.getIntExtra("state", 0) == 1 && intent.getIntExtra("microphone", 0) == 1;
        if (in == connected && !isInitialStickyBroadcast()) {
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
