package com.fenvetix.core2.swiper;

/**
 * States, decode results and port types shared by the reader adapters; the adapters map each
 * controller's own enums here by constant name.
 */
public class SwiperDefine {
    public enum SwiperControllerState {
        STATE_IDLE, STATE_WAITING_FOR_DEVICE, STATE_RECORDING, STATE_DECODING, STATE_MAX
    }

    public enum SwiperControllerDecodeResult {
        DECODE_SUCCESS, DECODE_SWIPE_FAIL, DECODE_CRC_ERROR, DECODE_COMM_ERROR, DECODE_TRACK1_ERROR, DECODE_TRACK2_ERROR,
        DECODE_TRACK3_ERROR, DECODE_UNKNOWN_ERROR, DECODE_RESULT_MAX
    }

    public enum SwiperPortType {
        TYPE_AUDIO, TYPE_WIFI, TYPE_BLUETOOTH, TYPE_LKLMOBILE
    }
}
