package com.fenvetix.platform2.swiper.devicemanager.connection.base;

import android.app.Activity;
import android.content.Context;

import com.dorledex.swiper.swip.SwiperInfo;
import com.dorledex.swiper.swip.SwiperProcessState;
import com.fenvetix.platform2.swiper.devicemanager.SwiperManagerCallback;

import app.swipe.transaction.SwiperCallback;
import app.swipe.transaction.swiper.SwiperController;

/**
 * A way of reaching the reader. It drives the app's reader controller (connect, card read, PIN, second
 * issuance) and reports each step to the SwiperManagerCallback.
 */
public abstract class BaseConnectionManager implements SwiperCallback {
    public final Context context;
    public final SwiperController controller;
    public SwiperManagerCallback callback;

    public BaseConnectionManager(Context context) {
        this.context = context;
        controller = new SwiperController((Activity) context, com.dorledex.swiper.swip.MultiConnectionManager.class);
        controller.callback = this;
    }

    /** Joins the merchant's default reader, or reports NEW_DEVICE when none was chosen yet. */
    public void checkConnection(Context context) {
        controller.swiperHost.checkConnection(context);
    }

    public void destroy() {
        controller.swiperHost.destroy();
    }

    protected void onConnected() {
    }

    @Override
    public void onProcessStateChanged(SwiperProcessState state, SwiperInfo info) {
        if (state == SwiperProcessState.DEVICE_CONNECTED) {
            onConnected();
        }
        if (callback == null) return;
        callback.onProcessEvent(state.name(), info);
        switch (state) {
            case EMV_FINISH:
            case EMV_CANCEL:
            case ERROR:
            case TIMEOUT:
            case INTERRUPTED:
                callback.onNotifyFinish(info.message != null ? info.message : state.name());
                break;
            default:
                break;
        }
    }

    @Override
    public void onInfoUpdated(SwiperInfo info) {
    }

    @Override
    public void onSwipeStarted(SwiperInfo info) {
    }

    @Override
    public void onSwipeCompleted(SwiperInfo info) {
        if (callback == null) return;
        if (info.cardType == SwiperInfo.CardType.MSC) {
            callback.onMscProcessEnd(info);
        } else {
            callback.onRequestUploadIC55(info);
        }
    }
}
