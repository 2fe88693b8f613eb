package com.newland.mobjack_me30e.inner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The audio-jack reader's wave decoder: a preamble of regular half-waves, then Manchester bits (1 = high then low,
 * 0 = low then high, 5 samples a half bit), 8 data bits MSB first and an even parity bit a byte, in a frame
 * A5 | length (2) | data | CRC-8 of length and data | 5A.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WaveDecoderTest {
    private static final int HALF = 5;
    private static final short HIGH = 8000;

    private static byte[] frame(byte[] data) {
        byte[] f = new byte[data.length + 5];
        f[0] = (byte) 0xA5;
        f[1] = (byte) (data.length >> 8);
        f[2] = (byte) data.length;
        System.arraycopy(data, 0, f, 3, data.length);
        f[data.length + 3] = Crc8.crc8(f, 1, data.length + 3);
        f[data.length + 4] = 0x5A;
        return f;
    }

    /** Samples of the frame; flipBit inverts one data bit after the parity was made (-1: none). */
    private static short[] wave(byte[] frame, int flipBit) {
        ByteArrayOutputStream bits = new ByteArrayOutputStream();
        for (byte b : frame) {
            int ones = 0;
            for (int m = 0x80; m != 0; m >>= 1) {
                int bit = (b & m) != 0 ? 1 : 0;
                ones += bit;
                bits.write(bit);
            }
            bits.write(ones % 2);
        }
        for (int i = 0; i < 8; i++) {
            bits.write(0); // postamble
        }
        byte[] bitArray = bits.toByteArray();
        if (flipBit >= 0) {
            bitArray[flipBit] ^= 1;
        }
        short[] s = new short[(30 + bitArray.length * 2 + 40) * HALF];
        int pos = 0;
        // preamble: 30 alternating half-waves ending high, so the first bit's high half makes the wide wave
        for (int i = 0; i < 30; i++) {
            pos = level(s, pos, i % 2 == 1 ? HIGH : (short) -HIGH);
        }
        for (byte bit : bitArray) {
            pos = level(s, pos, bit == 1 ? HIGH : (short) -HIGH);
            pos = level(s, pos, bit == 1 ? (short) -HIGH : HIGH);
        }
        return s;
    }

    private static int level(short[] s, int pos, short value) {
        for (int i = 0; i < HALF; i++) {
            s[pos++] = value;
        }
        return pos;
    }

    @Test
    public void manchesterFrameIsDecoded() {
        byte[] f = frame("6222021234567890128=2812201".getBytes());
        short[] samples = wave(f, -1);
        ManchesterResult r = WaveDecoder.decodeManchester(samples, samples.length);
        assertEquals(0, r.getStatus());
        assertArrayEquals(f, r.getFrame(0));
    }

    @Test
    public void preambleAtTheFirstSampleOfABlockIsFound() {
        short[] samples = wave(frame(new byte[]{0x01}), -1);
        assertEquals(0, WaveDecoder.findPreamble(samples, 0, samples.length));
    }

    @Test
    public void flippedBitFailsTheParity() {
        byte[] f = frame(new byte[]{0x12, 0x34, 0x56});
        short[] samples = wave(f, 9 * 3 + 2);
        assertEquals(-2, WaveDecoder.decodeManchester(samples, samples.length).getStatus());
    }
}
