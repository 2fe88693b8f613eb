// Stand-in for the ME11 audio-jack SDK's frame checksum (not published): CRC-8/MAXIM, as the ME30E SDK's Crc8 in
// the tree computes it.
package com.newland.mobjack_me11.inner;

import com.newland.mobjack_me30e.inner.Crc8;

public final class ChecksumCalculator {
    private ChecksumCalculator() {
    }

    /** Checksum of data[from..to). */
    public static byte checksum(byte[] data, int from, int to) {
        return Crc8.crc8(data, from, to);
    }
}
