/*
 * Drives a Q201 swiper through the CardReaderSession held in its controller's swiper field, and
 * passes controller events to the SwiperAdapterListener. getKSN and startSwiper follow one
 * pattern: check for STATE_IDLE, set STATE_WAITING_FOR_DEVICE, notify the session listener, then
 * either report no device or send one command (GET_KSN_BLOCKED or ENABLE_SWIPE). Both methods are
 * synchronized on the adapter, so their check-and-set steps cannot interleave; stopSwiper, which
 * needs a non-idle state, is not synchronized. deleteSwiper unregisters the headset receiver and
 * stops decoding.
 */
package com.fenvetix.core2.swiper.Adapter;

import android.content.Context;

import com.fenvetix.core2.swiper.ESwiperType;
import com.fenvetix.core2.swiper.SwiperDefine;
import com.fenvetix.lormeza.LormeZaController;
import com.fenvetix.lormeza.LormeZaConfig;
import com.newland.lakala.mtype.module.common.security.GetDeviceInfo;

import app.pulse.CardReaderSession;

/**
 * Q201 adapter. All device work goes through the CardReaderSession held by its LormeZaController,
 * and controller callbacks are forwarded to the listener.
 */
public class SwiperAdapterQ201
        extends SwiperAdapter
        implements LormeZaController.LormeZaListener {
    /**
     * Stays null until setListener is called; while it is null, each forwarded callback returns
     * without acting.
     */
    private SwiperAdapterListener listener;
    private LormeZaController controller;

    public SwiperAdapterQ201(Context context) {
        this.controller = new LormeZaController(context, this);
    }

    @Override
    public void deleteSwiper() {
        if (this.controller == null) {
            return;
        }
        CardReaderSession session = this.controller.swiper;
        // The receiver is unregistered at most once. The reference is cleared afterwards, so a
        // second deleteSwiper skips unregistering, but it still calls session.stopDecoding.
        CardReaderSession.HeadsetReceiver receiver = session.headsetReceiver;
        if (receiver != null) {
            try {
                session.context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // receiver was not registered
            }
            session.headsetReceiver = null;
        }
        // Runs whether or not a receiver was found, so every call stops decoding.
        session.stopDecoding();
        // This only asks the runtime to collect garbage, and nothing here depends on a collection
        // happening.
        System.gc();
    }

    @Override
    public SwiperDefine.SwiperControllerState getLormeZaState() {
        if (this.controller == null) {
            return null;
        }
        // Reads the session's state, not the controller's, and converts it by constant name;
        // valueOf throws if SwiperDefine has no constant with that name.
        return SwiperDefine.SwiperControllerState.valueOf(this.controller.swiper.state.toString());
    }

    /** Synchronized with startSwiper: a swipe started while the KSN is read waits for it. */
    @Override
    public synchronized String getKSN() {
        String ksn = "";
        if (this.controller == null) {
            return "";
        }
        CardReaderSession session = this.controller.swiper;
        LormeZaController.LormeZaControllerState currentState = session.state;
        LormeZaController.LormeZaControllerState idle = LormeZaController.LormeZaControllerState.STATE_IDLE;
        // Unlike startSwiper, which quietly skips a non-idle session, this method throws, so the
        // KSN can only be read while the session is idle.
        if (currentState != idle) {
            throw new IllegalStateException("LormeZaController is not in IDLE state");
        }
        LormeZaConfig.Command command = LormeZaConfig.Command.GET_KSN_BLOCKED;
        if (currentState == idle) {
            // The state leaves STATE_IDLE and the listener is told before the device check, so
            // both branches below run in STATE_WAITING_FOR_DEVICE.
            session.state = LormeZaController.LormeZaControllerState.STATE_WAITING_FOR_DEVICE;
            session.listener.onWaitingForDevice();
            // With no device, this reports through handleNoDevice and returns an empty string.
            if (!session.isHeadsetPlugged()) {
                session.handleNoDevice();
            } else {
                // The value sendCommand returns for GET_KSN_BLOCKED is returned as is, and an
                // empty string remains when no device is present.
                ksn = session.sendCommand(command);
            }
        }
        return ksn;
    }

    @Override
    public ESwiperType getSwiperType() {
        return ESwiperType.Q201;
    }

    @Override
    public boolean isDevicePresent() {
        if (this.controller == null) {
            return false;
        }
        // Presence is the headset-plug check alone, with no messages or state changes, unlike the
        // PayFi adapter's network check.
        return this.controller.swiper.isHeadsetPlugged();
    }

    @Override
    public void onCardSwipeDetected() {
        if (this.listener == null) {
            return;
        }
        this.listener.onCardSwipeDetected();
    }

    @Override
    public void onDecodeCompleted(String formatId, String ksn,
                                  String encryptedTracks, int track1Length, int track2Length,
                                  int track3Length, String randomNumber, String maskedPan,
                                  String expiryDate, String cardHolderName) {
        if (this.listener == null) {
            return;
        }
        this.listener.onDecodeCompleted(formatId, ksn, encryptedTracks,
                track1Length, track2Length, track3Length,
                randomNumber, maskedPan, expiryDate, cardHolderName);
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

    public void onDevicePlugged() {
        if (this.listener == null) {
            return;
        }
        this.listener.onDevicePlugged();
    }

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
     * A non-idle session makes this a no-op rather than an error. When the session is idle and the
     * headset is plugged, the state becomes STATE_WAITING_FOR_DEVICE, onWaitingForDevice fires and
     * ENABLE_SWIPE is sent; when the headset is unplugged, handleNoDevice runs instead.
     */
    @Override
    public synchronized void startSwiper() {
        if (this.controller == null) {
            return;
        }
        CardReaderSession session = this.controller.swiper;
        LormeZaController.LormeZaControllerState currentState = session.state;
        LormeZaController.LormeZaControllerState idle = LormeZaController.LormeZaControllerState.STATE_IDLE;
        if (currentState == idle) {
            if (currentState != idle) {
                throw new IllegalStateException("LormeZaController is not in IDLE state");
            }
            LormeZaConfig.Command command = LormeZaConfig.Command.ENABLE_SWIPE;
            if (currentState == idle) {
                session.state = LormeZaController.LormeZaControllerState.STATE_WAITING_FOR_DEVICE;
                session.listener.onWaitingForDevice();
                if (!session.isHeadsetPlugged()) {
                    session.handleNoDevice();
                } else {
                    // The value sendCommand returns, which getKSN uses as the KSN, is ignored
                    // here.
                    session.sendCommand(command);
                }
            }
        }
    }

    /**
     * Stopping an idle session throws IllegalStateException, the reverse of what startSwiper
     * requires. Otherwise decoding stops as in deleteSwiper, but the headset receiver stays
     * registered.
     */
    @Override
    public void stopSwiper() {
        if (this.controller == null) {
            return;
        }
        CardReaderSession session = this.controller.swiper;
        if (session.state == LormeZaController.LormeZaControllerState.STATE_IDLE) {
            throw new IllegalStateException("LormeZaController is not running, still in IDLE state");
        }
        session.stopDecoding();
    }


    /**
     * This adapter offers no GetDeviceInfo and always returns null.
     */
    @Override
    public GetDeviceInfo getRealDevice() {
        return null;
    }
}
