package app.modem.decode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.modem.config.DeviceConfig;
import com.fenvetix.lormeza5.decode.Decode;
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

    /** With the default config (40 slots at least), bits after 20 preamble slots pack MSB first from the first 1; a 1 spans two slots. */
    @Test
    public void stepPacksFrameBytesAfterThePreamble() {
        short[] samples = new short[2000];
        int pos = 0;
        short level = 20000;
        StringBuilder halves = new StringBuilder("LLLLLLLLLLLLLLLLLLLLLLLLLLLLLL");
        for (int bit = 7; bit >= 0; bit--) {
            halves.append(((0xA5 >> bit) & 1) != 0 ? "SS" : "L");
        }
        halves.append('S');
        for (char h : halves.toString().toCharArray()) {
            for (int i = 0; i < (h == 'S' ? 9 : 18); i++) {
                samples[pos++] = level;
            }
            level = (short) -level;
        }
        SampleBuffer buffer = new SampleBuffer();
        buffer.samples = samples;
        buffer.sampleCount = samples.length;
        ThresholdDecoder decoder = new ThresholdDecoder();
        decoder.processInput(new DeviceConfig());
        assertEquals(Decode.DecodeState.DECODE_COMPLETE, decoder.step(buffer));
        assertArrayEquals(new byte[] {(byte) 0xA5}, Arrays.copyOf(buffer.frameBuffer, buffer.inputMark));
    }
}
