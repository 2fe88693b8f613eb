/*
 * Delegating wrapper over a different MobileMSR, where every overridden method forwards to the
 * static instance created by MobileMSR.newInstance. It adds a start overload taking a string,
 * start parameters, PIN entry and screen reset. The listener gains matching callbacks for PIN
 * completion, the PIN prompt and screen reset.
 */
package com.fenvetix.lormeza6;

import android.content.Context;

import com.newland.mobjack_me30e.MobileMSR;

public final class LormeZaController extends MobileMSR {

    /**
     * Shared by all instances, so constructing another controller replaces it. After
     * deleteLormeZa, every other method throws NullPointerException until a new controller is
     * made.
     */
    public static MobileMSR mobileMsr;

    public enum DecodeResult {

        // 磁道解码失败
        DECODE_SWIPE_FAIL(1),

        // 数据校验失败
        DECODE_CRC_ERROR(2),

        // 通讯错误
        DECODE_COMM_ERROR(3),

        // 未知错误
        DECODE_UNKNOWN_ERROR(4);

        /**
         * The int argument is not stored, so constants differ only by name and ordinal, and
         * DECODE_SWIPE_FAIL has ordinal 0.
         */
        DecodeResult(int value) {}
    };

    public enum LormeZaControllerState {

        // 空闲状态
        STATE_IDLE(1),

        // 等待设备检测到
        STATE_WAITING_FOR_DEVICE(2),

        // 等待刷卡
        STATE_RECORDING(3),

        // 正在解码处理
        STATE_DECODING(4);

        /**
         * Likewise the value is dropped, so STATE_IDLE has ordinal 0.
         */
        LormeZaControllerState(int value) {}
    };

    public static interface LormeZaListener {

        void onNoDeviceDetected();

        void onInterrupted();

        void onTimeout();

        void onDecodeError(DecodeResult decodeResult);

        void onError(final int error, final String message);

        void onDecodingStart();

        void onDecodeCompleted(String formatID, String ksn, String encTracks,
                int track1Length, int track2Length, int track3Length,
                String randomNumber, String maskedPAN, String expiryDate,
                String cardHolderName);

        void onPinInputCompleted(String maskedPAN, String dukpt, int encryptType);

        void onWaitingForDevice();

        void onWaitingForPinEnter();

        void onDevicePlugged();

        void onDeviceUnplugged();

        void onWaitingForCardSwipe();

        void onCardSwipeDetected();

        void onResetScreenCompleted();
    }

    /**
     * Reassigns the shared static delegate, so every existing controller starts forwarding to this
     * new instance.
     */
    public LormeZaController(Context context, LormeZaListener listener) {
        mobileMsr = MobileMSR.newInstance(context, listener);
    }

    @Override
    public boolean detectDeviceChange() {
        return mobileMsr.detectDeviceChange();
    }

    @Override
    public boolean isDevicePresent() {
        return mobileMsr.isDevicePresent();
    }

    @Override
    public String getLormeZaKsn() {
        return mobileMsr.getLormeZaKsn();
    }

    @Override
    public void setDetectDeviceChange(boolean deviceChange) {
        mobileMsr.setDetectDeviceChange(deviceChange);
    }

    @Override
    public void startLormeZa() {
        mobileMsr.startLormeZa();
    }

    @Override
    public boolean setStartParameter(int paramId, Object paramValue) {
        return mobileMsr.setStartParameter(paramId, paramValue);
    }

    @Override
    public void stopLormeZa() {
        mobileMsr.stopLormeZa();
    }

    @Override
    public void startLormeZa(String safetyKeyStr) {
        mobileMsr.startLormeZa(safetyKeyStr);
    }

    @Override
    public void startInputPIN() {
        mobileMsr.startInputPIN();
    }

    @Override
    public void resetScreen() {
        mobileMsr.resetScreen();
    }

    @Override
    public void deleteLormeZa() {
        // On a second call the delegate is skipped and the field is only set to null again.
        if (mobileMsr != null) {
            mobileMsr.deleteLormeZa();
        }
        mobileMsr = null;
    }

    @Override
    public LormeZaControllerState getLormeZaState() {
        return mobileMsr.getLormeZaState();
    }
}
