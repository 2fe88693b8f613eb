package com.newland.mobjack.inner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import readers.MsrJackReader;

/**
 * The stripe reader's frame check (CRC-8 of length and payload), its track-2 rule (13 to 19 digit card number) and
 * its microphone recorder's stop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MobjackRulesTest {
    private static byte[] frame(byte[] payload) {
        byte[] f = new byte[payload.length + 5];
        f[0] = (byte) 0xA5;
        f[2] = (byte) payload.length;
        System.arraycopy(payload, 0, f, 3, payload.length);
        f[f.length - 2] = MsrJackReader.crc8(f, 1, f.length - 2);
        f[f.length - 1] = 0x5A;
        return f;
    }

    @Test
    public void frameIsDecodedAndBadCrcRefused() {
        byte[] good = frame(new byte[] {1, 0x39, 0x38});
        short[] samples = MsrJackReader.wave(good);
        ManchesterResult r = ManchesterDecoder.decodeManchester(samples, samples.length);
        assertEquals(0, r.getStatus());
        assertEquals(0x38, r.getFrame(0)[5]);
        byte[] bad = good.clone();
        bad[bad.length - 2] ^= 0x01;
        samples = MsrJackReader.wave(bad);
        assertEquals(-2, ManchesterDecoder.decodeManchester(samples, samples.length).getStatus());
    }

    @Test
    public void trackGivesMaskedNumberAndExpiry() {
        byte[] track = ";6222021234567890=2812201?".getBytes(StandardCharsets.US_ASCII);
        SwipePacket p = PacketCodec.parseTrack(track, track.length);
        assertEquals("6222******7890", p.maskedPan());
        assertEquals("2812", p.getSerial());
        byte[] shortNumber = ";622202123456=2812201?".getBytes(StandardCharsets.US_ASCII);
        assertNull(PacketCodec.parseTrack(shortNumber, shortNumber.length).maskedPan());
    }

    @Test
    public void recorderStoppedRightAfterItsStartEnds() {
        MobileCardReader reader = new MobileCardReader(RuntimeEnvironment.getApplication(), null);
        AudioRecorder recorder = new AudioRecorder(reader.session, new SampleQueue());
        recorder.start();
        recorder.stop();
        assertFalse(recorder.isRecording());
        reader.deleteLormeZa();
    }
}
