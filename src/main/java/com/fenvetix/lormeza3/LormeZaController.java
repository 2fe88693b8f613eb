/*
 * Wraps a MobileMSR obtained from MobileMSR.newInstance and forwards every overridden call to it.
 * The instance is kept in a static field rather than relying on the class's own inherited
 * behaviour. The nested enums and listener give callers result codes, states and swipe callbacks.
 * The listener is passed to newInstance, so the delegate receives it.
 */
package com.fenvetix.lormeza3;

import android.content.Context;

import com.newland.mobjack.MobileMSR;

public final class LormeZaController extends MobileMSR {

    /**
     * Shared by all instances, so each new controller replaces it. After deleteLormeZa, every
     * other method throws NullPointerException until a controller is constructed again.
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
         * The number passed to each constant is discarded, so only the name and ordinal
         * distinguish constants. DECODE_SWIPE_FAIL has ordinal 0, not 1.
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
         * As above, the value is not kept, so STATE_IDLE has ordinal 0.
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


        void onWaitingForDevice();

        void onDevicePlugged();

        void onDeviceUnplugged();

        void onWaitingForCardSwipe();

        void onCardSwipeDetected();
    }

    /**
     * Creating a controller reassigns the static delegate, so any earlier controller now forwards
     * to the new instance as well.
     */
    public LormeZaController(Context context,
            LormeZaListener listener) {
        mobileMsr = MobileMSR
                .newInstance(context, listener);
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
    public void stopLormeZa() {
        mobileMsr.stopLormeZa();
    }

    @Override
    public void deleteLormeZa() {
        // The null check lets deleteLormeZa be called twice without failing, and the field is
        // cleared either way.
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
