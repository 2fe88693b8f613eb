// Stand-in for the ME11 audio-jack driver's controller types (an obfuscated SDK, not published): the listener the
// ME11 reader SDK (com.newland.mobjack_me11) reports to, its decode results and states, as their callers use them.
package com.lormeza.driver;

public final class LormeZaController {
    private LormeZaController() {
    }

    public enum DecodeResult { DECODE_SWIPE_FAIL, DECODE_CRC_ERROR, DECODE_COMM_ERROR, DECODE_UNKNOWN_ERROR }

    public enum LormeZaControllerState { STATE_IDLE, STATE_WAITING_FOR_DEVICE, STATE_RECORDING, STATE_DECODING }

    /** The reader's events: plug, link up (ready), data from the reader, and the ways a session ends. */
    public interface a_2 {
        void onDevicePlugged();

        void onError(int errorCode, String errorMessage);

        void onDeviceReady();

        void onTimeout(int position);

        void onWaitingForDevice();

        void onInterrupted();

        void onReceivedData(byte[] cmd, int type);

        void onDeviceUnplugged();

        void onDecodeError(DecodeResult error);

        void onNoDeviceDetected();
    }
}
