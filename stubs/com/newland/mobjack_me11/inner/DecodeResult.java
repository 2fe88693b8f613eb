// Stand-in for the ME11 audio-jack SDK's decoded signal (not published): status 0 and the frames (A5 .. 5A) read
// from it, or a negative status.
package com.newland.mobjack_me11.inner;

import java.util.ArrayList;
import java.util.List;

public final class DecodeResult {
    public final int status;
    private final List<byte[]> frames = new ArrayList<>();

    DecodeResult(int status) {
        this.status = status;
    }

    void add(byte[] frame) {
        frames.add(frame);
    }

    public int getFrameCount() {
        return frames.size();
    }

    public byte[] getFrame(int i) {
        return frames.get(i);
    }
}
