package com.fenvetix.lormeza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import readers.PulseJackReader;

/** The Q201 decoder's rules: F2F frames at a changing swipe speed, the LRC, a cut frame, and the card frame's checks. */
public class LormeZaDecoderTest {
    private static int feed(LormeZaDecoder.F2f line, short[] wave) {
        int last = 0;
        for (short s : wave) {
            int r = line.feed(s);
            last = r != 0 ? r : last;
        }
        return last;
    }

    private static byte[] frame(int... payload) {
        byte[] f = new byte[payload.length + 2];
        f[0] = (byte) payload.length;
        for (int i = 0; i < payload.length; i++) {
            f[i + 1] = (byte) payload[i];
            f[f.length - 1] ^= (byte) payload[i];
        }
        f[f.length - 1] ^= f[0];
        return f;
    }

    @Test
    public void f2fFramesFollowTheSwipeSpeedAndCheckTheLrc() {
        LormeZaDecoder.F2f line = new LormeZaDecoder.F2f(false);
        assertEquals(LormeZaDecoder.F2f.FRAME, feed(line, PulseJackReader.wave(frame(0x02, 0x10, 0x98, 0x76, 0xA5), 20, 13)));
        assertArrayEquals(new char[] {0x02, 0x10, 0x98, 0x76, 0xA5}, line.frame);

        byte[] bad = frame(0xF1, 0, 0, 0, 0);
        bad[3] ^= 0x04;
        assertEquals(LormeZaDecoder.F2f.BAD_CHECK, feed(line, PulseJackReader.wave(bad, 16, 16)));

        short[] cut = PulseJackReader.wave(frame(0xF1, 0, 0, 0, 0), 16, 16);
        java.util.Arrays.fill(cut, 100 + 30 * 16, cut.length, (short) 0);
        assertEquals(LormeZaDecoder.F2f.BROKEN, feed(line, cut));
    }

    @Test
    public void cardFrameNeedsItsFormatLengthAndTrackTwo() {
        LormeZaDecoder decoder = new LormeZaDecoder(null, null, LormeZaConfig.Command.ENABLE_SWIPE, 30, 0, true, false);
        char[] p = new char[188];
        p[0] = 0x39;
        p[33] = 16;
        p[34] = 2;
        p[36] = 30;
        assertEquals(LormeZaController.DecodeResult.DECODE_SUCCESS, decoder.decodeCard(p));
        p[36] = 0;
        assertEquals(LormeZaController.DecodeResult.DECODE_TRACK2_ERROR, decoder.decodeCard(p));
        p[34] = 3;
        p[36] = 30;
        assertEquals(LormeZaController.DecodeResult.DECODE_TRACK1_ERROR, decoder.decodeCard(p));
        p[34] = 2;
        p[33] = 12;
        assertEquals(LormeZaController.DecodeResult.DECODE_SWIPE_FAIL, decoder.decodeCard(p));
        assertEquals(LormeZaController.DecodeResult.DECODE_SWIPE_FAIL, decoder.decodeCard(java.util.Arrays.copyOf(p, 187)));
        char[] other = new char[168];
        other[0] = 0x36;
        assertEquals(LormeZaController.DecodeResult.DECODE_UNKNOWN_ERROR, decoder.decodeCard(other));
    }
}
