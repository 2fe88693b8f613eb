package app.modem.decode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

/** The audio-jack reader's F2F decoder turns the intervals between level changes into bits. */
public class ThresholdDecoderTest {

    private static ThresholdDecoder decoder() {
        ThresholdDecoder decoder = new ThresholdDecoder();
        decoder.lowerLimit = -100;
        decoder.upperLimit = 100;
        decoder.oneBitLength = 5;
        decoder.windowStart = 0;
        decoder.minPulseLength = 20;
        decoder.maxLength = 4;
        return decoder;
    }

    /** A level held for 3 samples is a short interval (1), for 8 samples a long one (0). */
    private static SampleBuffer signal(int... bits) {
        short[] samples = new short[1000];
        int pos = 0;
        short level = 200;
        samples[pos++] = level;
        for (int bit : bits) {
            int hold = bit == 1 ? 3 : 8;
            for (int i = 0; i < hold; i++) {
                samples[pos++] = level;
            }
            level = (short) -level;
            samples[pos++] = level;
        }
        SampleBuffer buffer = new SampleBuffer();
        buffer.samples = samples;
        buffer.sampleCount = pos + 40;
        return buffer;
    }

    @Test
    public void decodesIntervalsToBitsAndEndsOnSilence() {
        SampleBuffer buffer = signal(1, 0, 0, 1, 1, 0);
        assertEquals(2, decoder().decodeBits(buffer));
        assertArrayEquals(new byte[] {1, 1, 0, 0, 1, 1, 0}, Arrays.copyOf(buffer.bitBuffer, buffer.outPos));
    }

    @Test
    public void tooFewBitsBeforeSilenceRestartsSeeking() {
        SampleBuffer buffer = signal(1, 0);
        assertEquals(0, decoder().decodeBits(buffer));
        assertEquals(0, buffer.outPos);
    }
}
