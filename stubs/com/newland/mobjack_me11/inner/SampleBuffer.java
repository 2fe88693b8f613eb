// Stand-in for the ME11 audio-jack SDK's sample queue (not published): blocks of microphone samples in the order
// they were recorded.
package com.newland.mobjack_me11.inner;

import java.util.LinkedList;

public final class SampleBuffer {
    private final LinkedList<short[]> blocks = new LinkedList<>();

    public synchronized void write(short[] block) {
        blocks.add(block);
    }

    /** The oldest block, or null when none waits. */
    public synchronized short[] read() {
        return blocks.poll();
    }

    public synchronized void clear() {
        blocks.clear();
    }
}
