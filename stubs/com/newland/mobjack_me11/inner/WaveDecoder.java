// Stand-in for the ME11 audio-jack SDK's wave decoder (not published): the reader answers in the same Manchester
// frames as the ME30E reader, so it detects and decodes them with the ME30E SDK's WaveDecoder in the tree.
package com.newland.mobjack_me11.inner;

import com.newland.mobjack_me30e.inner.ManchesterResult;

public final class WaveDecoder {
    private WaveDecoder() {
    }

    public static DecodeParams detect(short[] samples, int from, int to) {
        DecodeParams p = new DecodeParams();
        p.level = com.newland.mobjack_me30e.inner.WaveDecoder.findPreamble(samples, from, to);
        return p;
    }

    public static int detectEnd(short[] samples, int from, int to) {
        return com.newland.mobjack_me30e.inner.WaveDecoder.detectEndOfSignal(samples, from, to);
    }

    public static DecodeResult decode(int mode, short[] samples, int count) {
        ManchesterResult r = com.newland.mobjack_me30e.inner.WaveDecoder.decodeManchester(samples, count);
        if (r == null) {
            return null;
        }
        DecodeResult result = new DecodeResult(r.getStatus());
        for (int i = 0; i < r.getFrameCount(); i++) {
            result.add(r.getFrame(i));
        }
        return result;
    }
}
