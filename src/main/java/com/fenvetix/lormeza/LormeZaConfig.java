package com.fenvetix.lormeza;

/** Settings of the Q201 headset-jack reader and the commands CardReaderSession sends it. */
public final class LormeZaConfig {
    /** Whether the volume is set as a ratio of the stream maximum; the session reads it, the per-model offsets apply either way. */
    public static boolean volumeRatioEnabled = false;

    /** A command to the reader, with the frame code it is sent as and answered under (LormeZaUtil.FrameCode). */
    public enum Command {
        GET_KSN_BLOCKED(LormeZaUtil.FrameCode.COMMAND_GET_KSN),
        GET_FIRMWARE_VERSION(LormeZaUtil.FrameCode.COMMAND_GET_FIRMWARE),
        GET_BATTERY_VOLTAGE(LormeZaUtil.FrameCode.COMMAND_GET_BATTERY_VOLTAGE),
        ENABLE_SWIPE(LormeZaUtil.FrameCode.COMMAND_ENABLE_SWIPE);

        public final LormeZaUtil.FrameCode frame;

        Command(LormeZaUtil.FrameCode frame) {
            this.frame = frame;
        }
    }

    private LormeZaConfig() {
    }
}
