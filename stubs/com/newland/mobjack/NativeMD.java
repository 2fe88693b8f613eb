// Stand-in for the audio-jack reader SDK's native track decoder (a JNI library that can't be had): decodeT2
// finds the reader's Manchester swipe frame in the samples (type 02, the reader's 8-byte random number, track 2)
// and gives back its track data.
package com.newland.mobjack;

import com.newland.mobjack.inner.ManchesterDecoder;
import com.newland.mobjack.inner.ManchesterResult;

public class NativeMD {
    /** Track data of the first good frame in samples[0..count) into out; its length, or -1. */
    public static int decodeT2(short[] samples, int count, byte[] out, int outLength) {
        ManchesterResult result = ManchesterDecoder.decodeManchester(samples, count);
        if (result == null || result.getStatus() != 0) {
            return -1;
        }
        byte[] frame = result.getFrame(0);
        int length = Math.min((((frame[1] & 0xFF) << 8) | (frame[2] & 0xFF)) - 9, outLength);
        if (frame[3] != 2 || length <= 0) {
            return -1;
        }
        System.arraycopy(frame, 12, out, 0, length);
        return length;
    }
}
