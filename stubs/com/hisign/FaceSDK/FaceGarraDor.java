// Stand-in for Hisign's com.hisign.FaceSDK.FaceGarraDor (native liveness engine, not served). The engine
// runs only with a licensed detector, which can't be had here: each call reports "not initialised" and
// leaves the buffer's input slots as they were.
package com.hisign.FaceSDK;

public class FaceGarraDor {
    public static final int NOT_INITIALISED = -1;

    /** Liveness step on one frame; buf[0..2] are mode, command and action in, state, status and error out. */
    public static int b(byte[] frame, int[] buf) {
        return NOT_INITIALISED;
    }

    /** Liveness on a single image; buf[2] gets the result. */
    public static int jniGarraDorProcess(byte[] image, int[] buf) {
        return NOT_INITIALISED;
    }
}
