/*
 * Drives a PayFi swiper, whose presence depends on a network state, through a LormeZaController,
 * and turns the controller's events into SwiperAdapterListener calls. startSwiper moves the
 * controller from STATE_IDLE to STATE_WAITING_FOR_DEVICE, fills its command frame and starts a
 * connect task and a ping thread that share the same controller. stopSwiper and deleteSwiper end
 * the session. Progress and network problems are posted to the controller's uiHandler as numbered
 * messages. Controller enums are converted to SwiperDefine enums by constant name.
 */
package com.fenvetix.core2.swiper.Adapter;

import android.content.Context;

import com.fenvetix.core2.swiper.ESwiperType;
import com.fenvetix.core2.swiper.SwiperDefine;
import com.fenvetix.wificat.LormeZaController;
import com.newland.lakala.mtype.module.common.security.GetDeviceInfo;

import app.wifi.SwiperConnectTask;
import app.wifi.SwiperPingThread;

import java.io.IOException;
import java.io.InputStream;

/**
 * PayFi adapter. It owns one LormeZaController, acts as that controller's listener, and forwards
 * each controller callback to the listener given to setListener.
 */
public class SwiperAdapterPayFi
        extends SwiperAdapter
        implements LormeZaController.LormeZaListener {
    /**
     * Null until setListener is called, and every forwarded callback drops its event while it is
     * null.
     */
    private SwiperAdapterListener listener;
    /**
     * Created in the constructor with this adapter as its listener, and never reassigned here.
     */
    private LormeZaController controller;

    public SwiperAdapterPayFi(Context context) {
        this.controller = new LormeZaController(context, this);
    }

    /**
     * Clears the running and connected flags first, then closes the streams only when both exist,
     * input before output; an IOException is printed rather than thrown.
     */
    @Override
    public void deleteSwiper() {
        if (this.controller == null) {
            return;
        }
        LormeZaController controller = this.controller;
        controller.running = false;
        controller.connected = false;
        InputStream inputStream = controller.inputStream;
        if (inputStream != null && controller.outputStream != null) {
            try {
                inputStream.close();
                controller.outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both enums must share constant names, or valueOf throws IllegalArgumentException.
     */
    @Override
    public SwiperDefine.SwiperControllerState getLormeZaState() {
        if (this.controller == null) {
            return null;
        }
        return SwiperDefine.SwiperControllerState.valueOf(this.controller.state.toString());
    }

    /**
     * Returns whatever waitForResult gives, the same call startSwiper uses to fill trackData.
     */
    @Override
    public String getKSN() {
        if (this.controller == null) {
            return "";
        }
        return this.controller.waitForResult();
    }

    @Override
    public ESwiperType getSwiperType() {
        return ESwiperType.PayFi;
    }

    /**
     * Present means enabled and connected. Enabled but not connected posts message 12 before
     * returning false, and disabled returns false with no message.
     */
    @Override
    public boolean isDevicePresent() {
        if (this.controller == null) {
            return false;
        }
        boolean present = false;
        LormeZaController.NetworkState networkState = this.controller.networkState();
        if (networkState.enabled) {
            if (networkState.connected) {
                present = true;
            } else {
                this.controller.uiHandler.sendEmptyMessage(12);
            }
        }
        return present;
    }

    @Override
    public void onCardSwipeDetected() {
        if (this.listener == null) {
            return;
        }
        this.listener.onCardSwipeDetected();
    }

    @Override
    public void onDecodeCompleted(String formatId, String ksn, String encryptedTracks, int track1Length, int track2Length,
                                  int track3Length, String randomNumber, String maskedPan, String expiryDate, String cardHolderName) {
        if (this.listener == null) {
            return;
        }
        this.listener.onDecodeCompleted(formatId, ksn, encryptedTracks, track1Length, track2Length, track3Length, randomNumber, maskedPan, expiryDate, cardHolderName);
    }

    @Override
    public void onDecodeError(LormeZaController.DecodeResult errState) {
        if (this.listener == null) {
            return;
        }
        this.listener.onDecodeError(SwiperDefine.SwiperControllerDecodeResult.valueOf(errState.toString()));
    }

    @Override
    public void onDecodingStart() {
        if (this.listener == null) {
            return;
        }
        this.listener.onDecodingStart();
    }

    @Override
    public void onDevicePlugged() {
        if (this.listener == null) {
            return;
        }
        this.listener.onDevicePlugged();
    }

    @Override
    public void onDeviceUnplugged() {
        if (this.listener == null) {
            return;
        }
        this.listener.onDeviceUnplugged();
    }

    @Override
    public void onError(int errorState, String errorMessage) {
        if (this.listener == null) {
            return;
        }
        this.listener.onError(errorState, errorMessage);
    }

    @Override
    public void onInterrupted() {
        if (this.listener == null) {
            return;
        }
        this.listener.onInterrupted();
    }

    @Override
    public void onNoDeviceDetected() {
        if (this.listener == null) {
            return;
        }
        this.listener.onNoDeviceDetected();
    }

    @Override
    public void onTimeout() {
        if (this.listener == null) {
            return;
        }
        this.listener.onTimeout();
    }

    @Override
    public void onWaitingForCardSwipe() {
        if (this.listener == null) {
            return;
        }
        this.listener.onWaitingForCardSwipe();
    }

    @Override
    public void onWaitingForDevice() {
        if (this.listener == null) {
            return;
        }
        this.listener.onWaitingForDevice();
    }

    @Override
    public void setListener(SwiperAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing unless the controller is in STATE_IDLE, so a call made during a running session
     * is ignored. Example: if the network is enabled and connected, messages 2 and 4 are posted
     * and two threads start; if it is enabled but not connected, message 12 is posted and the
     * state stays idle; if it is disabled, message 3 is posted and the state is set to idle.
     */
    @Override
    public void startSwiper() {
        if (this.controller == null) {
            return;
        }
        LormeZaController controller = this.controller;
        LormeZaController.LormeZaControllerState currentState = controller.state;
        LormeZaController.LormeZaControllerState idle = LormeZaController.LormeZaControllerState.STATE_IDLE;
        if (currentState == idle) {
            // trackData is fetched only once, and later starts reuse the stored value.
            if (controller.trackData == null) {
                controller.trackData = controller.waitForResult();
            }
            LormeZaController.NetworkState networkState = controller.networkState();
            if (networkState.enabled) {
                if (networkState.connected) {
                    // The state is read again after waitForResult, and unlike the first check, a
                    // non-idle state here throws IllegalStateException.
                    if (controller.state != idle) {
                        throw new IllegalStateException("\u8bbe\u5907\u72b6\u6001\u975e\u7a7a\u95f2");
                    }
                    // The state changes before the threads start, so any later startSwiper call
                    // finds it non-idle and returns.
                    controller.state = LormeZaController.LormeZaControllerState.STATE_WAITING_FOR_DEVICE;
                    controller.uiHandler.sendEmptyMessage(2);
                    // command bytes sent to the device
                    byte[] commandBuffer = controller.commandFrame;
                    // The six bytes are written in place into the controller's own commandFrame
                    // array before the threads receive that controller.
                    commandBuffer[0] = -86;
                    commandBuffer[1] = 2;
                    commandBuffer[2] = 10;
                    commandBuffer[3] = 0;
                    commandBuffer[4] = 15;
                    commandBuffer[5] = 0;
                    // Each task runs on its own new thread, and this method returns without
                    // waiting for either one.
                    new Thread(new SwiperConnectTask(controller)).start();
                    new Thread(new SwiperPingThread(controller)).start();
                    controller.uiHandler.sendEmptyMessage(4);
                } else {
                    controller.uiHandler.sendEmptyMessage(12);
                }
            } else {
                controller.uiHandler.sendEmptyMessage(3);
                controller.state = idle;
            }
        }
    }

    @Override
    public void stopSwiper() {
        if (this.controller == null) {
            return;
        }
        // Ending goes through the controller's disconnect only; deleteSwiper is the path that
        // clears the flags and closes the streams directly.
        this.controller.disconnect();
    }

    /**
     * No GetDeviceInfo is available for this swiper type, so callers get null.
     */
    @Override
    public GetDeviceInfo getRealDevice() {
        return null;
    }
}
