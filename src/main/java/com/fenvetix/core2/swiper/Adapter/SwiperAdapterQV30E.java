package com.fenvetix.core2.swiper.Adapter;

import android.content.Context;

import com.fenvetix.core2.swiper.ESwiperType;
import com.fenvetix.core2.swiper.SwiperDefine;
import com.fenvetix.lormeza6.LormeZaController;
import com.newland.lakala.mtype.module.common.security.GetDeviceInfo;
import com.newland.lakala.mtype.util.ISOUtils;

/**
 * Adapter over the lormeza6 controller, the audio-jack reader with a PIN pad and a screen (ME30E SDK). Its events go
 * to the listener, which must be a SwiperCollectionAdapterListener for the PIN and screen ones.
 */
public class SwiperAdapterQV30E extends SwiperCollectionAdapter implements LormeZaController.LormeZaListener {
    private SwiperAdapterListener listener;
    private LormeZaController controller;
    /** The swiped card's masked number and encrypted tracks, which its PIN entry reports with the PIN block. */
    private String maskedPan, encTracks;

    public SwiperAdapterQV30E(Context context) {
        controller = new LormeZaController(context, this);
    }

    @Override
    public void setListener(SwiperAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void startSwiper() {
        controller.startLormeZa();
    }

    /** Starts a swipe with the amount shown on the reader's screen. */
    @Override
    public void startSwiper(String amount) {
        controller.startLormeZa(amount);
    }

    @Override
    public void startInputPIN() {
        controller.startInputPIN();
    }

    @Override
    public void resetScreen() {
        controller.resetScreen();
    }

    @Override
    public void setStartParameter(int tag, Object value) {
        controller.setStartParameter(tag, value);
    }

    @Override
    public void stopSwiper() {
        controller.stopLormeZa();
    }

    @Override
    public void deleteSwiper() {
        controller.deleteLormeZa();
    }

    @Override
    public boolean isDevicePresent() {
        return controller.isDevicePresent();
    }

    @Override
    public String getKSN() {
        return controller.getLormeZaKsn();
    }

    @Override
    public ESwiperType getSwiperType() {
        return ESwiperType.QV30E;
    }

    @Override
    public SwiperDefine.SwiperControllerState getLormeZaState() {
        return SwiperDefine.SwiperControllerState.valueOf(controller.getLormeZaState().name());
    }

    @Override
    public GetDeviceInfo getRealDevice() {
        return null;
    }

    @Override
    public void onNoDeviceDetected() {
        if (listener != null) listener.onNoDeviceDetected();
    }

    @Override
    public void onInterrupted() {
        if (listener != null) listener.onInterrupted();
    }

    @Override
    public void onTimeout() {
        if (listener != null) listener.onTimeout();
    }

    @Override
    public void onDecodeError(LormeZaController.DecodeResult decodeResult) {
        if (listener != null) listener.onDecodeError(SwiperDefine.SwiperControllerDecodeResult.valueOf(decodeResult.name()));
    }

    @Override
    public void onError(int error, String message) {
        if (listener != null) listener.onError(error, message);
    }

    @Override
    public void onDecodingStart() {
        if (listener != null) listener.onDecodingStart();
    }

    @Override
    public void onDecodeCompleted(String formatID, String ksn, String encTracks, int track1Length, int track2Length,
                                  int track3Length, String randomNumber, String maskedPAN, String expiryDate,
                                  String cardHolderName) {
        this.maskedPan = maskedPAN;
        this.encTracks = encTracks;
        if (listener != null) listener.onDecodeCompleted(formatID, ksn, encTracks, track1Length, track2Length,
                track3Length, randomNumber, maskedPAN, expiryDate, cardHolderName);
    }

    /** The PIN block (hex) under the key of the KSN, with the key index: reported with the swiped card's data. */
    @Override
    public void onPinInputCompleted(String ksn, String pinBlock, int keyIndex) {
        if (listener instanceof SwiperCollectionAdapterListener) {
            ((SwiperCollectionAdapterListener) listener).onPinInputCompleted(maskedPan, encTracks, keyIndex,
                    ISOUtils.hex2byte(pinBlock), ISOUtils.hex2byte(ksn));
        }
    }

    @Override
    public void onWaitingForDevice() {
        if (listener != null) listener.onWaitingForDevice();
    }

    @Override
    public void onWaitingForPinEnter() {
        if (listener instanceof SwiperCollectionAdapterListener) {
            ((SwiperCollectionAdapterListener) listener).onWaitingForPinEnter();
        }
    }

    @Override
    public void onDevicePlugged() {
        if (listener != null) listener.onDevicePlugged();
    }

    @Override
    public void onDeviceUnplugged() {
        if (listener != null) listener.onDeviceUnplugged();
    }

    @Override
    public void onWaitingForCardSwipe() {
        if (listener != null) listener.onWaitingForCardSwipe();
    }

    @Override
    public void onCardSwipeDetected() {
        if (listener != null) listener.onCardSwipeDetected();
    }

    @Override
    public void onResetScreenCompleted() {
        if (listener instanceof SwiperCollectionAdapterListener) {
            ((SwiperCollectionAdapterListener) listener).onResetScreenCompleted();
        }
    }
}
