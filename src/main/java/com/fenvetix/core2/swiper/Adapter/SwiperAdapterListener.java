/*
 * Callback contract through which a swiper adapter reports to the app: device plug and presence
 * changes, waiting states, swipe detection, decode start, decoded card data or a decode error, KSN
 * results, timeouts, interruptions and numeric errors.
 */
package com.fenvetix.core2.swiper.Adapter;

import com.fenvetix.core2.swiper.SwiperDefine;

public interface SwiperAdapterListener {
    void onCardSwipeDetected();

    void onDecodeCompleted(String formatId, String ksn, String encryptedTracks,
                           int track1Length, int track2Length, int track3Length,
                           String randomNumber, String maskedPan, String expiryDate,
                           String cardHolderName);

    /**
     * Takes the shared SwiperDefine result, so each adapter converts its controller's own result
     * before calling this.
     */
    void onDecodeError(SwiperDefine.SwiperControllerDecodeResult errState);

    void onDecodingStart();

    void onDevicePlugged();

    void onDeviceUnplugged();

    void onError(int errorState, String errorMessage);

    void onGetKsnCompleted(String ksn);

    void onInterrupted();

    void onNoDeviceDetected();

    void onTimeout();

    void onWaitingForCardSwipe();

    void onWaitingForDevice();
}
