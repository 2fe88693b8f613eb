package com.dorledex.swiper.swip;

/** Reader states and decode results, by the names the reader controllers use. */
public class SwiperDefine {
    public enum SwiperControllerState {
        STATE_IDLE, STATE_WAITING_FOR_DEVICE, STATE_RECORDING, STATE_DECODING, STATE_MAX
    }

    public enum SwiperControllerDecodeResult {
        DECODE_SUCCESS, DECODE_SWIPE_FAIL, DECODE_CRC_ERROR, DECODE_COMM_ERROR, DECODE_UNKNOWN_ERROR, DECODE_RESULT_MAX
    }
}
