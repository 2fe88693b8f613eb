// Stand-in for the audio-jack magnetic stripe reader of the Q203 family (the device can't be had): the far end
// of the headset jack. The phone's tone (8-bit stereo at 48 kHz) powers it; 100 ms into power it answers on the
// microphone line with its KSN, and a second later with the swipe of the card the run presents (StandInCard; a card
// presented later, a second after that; each card once a power-up), each as a frame A5 | length | payload | CRC-8
// (MAXIM) of length and payload | 5A, sent as Manchester bits (1 = high then low, 0 = low then high, 5 samples a
// half bit at 44.1 kHz), 8 bits MSB first and an even parity bit a byte, after a preamble of half-waves. Payloads: 01 + KSN in ASCII; 02 + 8 random bytes + track 2.
// A run joins it to the phone's AudioTrack output (played) and AudioRecord input (record), and plugs it in
// with plugIn. Silence of a second on the output powers it down.
package readers;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class MsrJackReader {
    private static final int HALF = 5;
    private static final short HIGH = 8000;
    private final SecureRandom random = new SecureRandom();
    private short[] line = new short[0];
    private int linePos;
    private long poweredSince;
    private long lastPlayed;
    private boolean ksnSent;
    private StandInCard seenCard, swipedCard;
    private long seenSince;

    /** Plugs the reader into the jack: the wired headset is on and the sticky plug broadcast says so. */
    public void plugIn(Context context) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
        Intent plug = new Intent(Intent.ACTION_HEADSET_PLUG);
        plug.putExtra("state", 1);
        plug.putExtra("name", "h2w");
        plug.putExtra("microphone", 1);
        context.sendStickyBroadcast(plug);
    }

    /** The phone wrote count bytes of 8-bit stereo audio at 48 kHz; takes as long as playing them. */
    public void played(byte[] data, int offset, int count) {
        boolean tone = false;
        for (int i = offset; i < offset + count; i++) {
            tone |= Math.abs((data[i] & 0xFF) - 128) > 32;
        }
        long now = System.currentTimeMillis();
        synchronized (this) {
            if (now - lastPlayed > 1000) {
                poweredSince = 0;
                ksnSent = false;
                swipedCard = null;
            }
            lastPlayed = now;
            if (tone && poweredSince == 0) {
                poweredSince = now;
            }
            StandInCard card = StandInCard.current();
            if (card != seenCard) {
                seenCard = card;
                seenSince = now;
            }
            if (poweredSince > 0 && !ksnSent && now - poweredSince >= 100) {
                ksnSent = true;
                send(cat(new byte[] {1}, (card != null ? card.ksn : "").getBytes(StandardCharsets.US_ASCII)));
            } else if (ksnSent && card != swipedCard && now - Math.max(poweredSince + 100, seenSince) >= 1000) {
                swipedCard = card;
                if (card != null && card.event != StandInCard.Event.TIMEOUT) {
                    byte[] rnd = new byte[8];
                    random.nextBytes(rnd);
                    String track2 = ";" + card.track2() + "?";
                    send(cat(cat(new byte[] {2}, rnd), track2.getBytes(StandardCharsets.US_ASCII)));
                }
            }
        }
        pause(count / 2, 48000);
    }

    /** The phone reads count samples (44.1 kHz mono) from its microphone; takes as long as recording them. */
    public int record(short[] out, int offset, int count) {
        synchronized (this) {
            for (int i = 0; i < count; i++) {
                out[offset + i] = linePos < line.length ? line[linePos++] : 0;
            }
        }
        pause(count, 44100);
        return count;
    }

    private static void pause(int samples, int rate) {
        try {
            Thread.sleep(Math.max(1, samples * 1000L / rate));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static byte[] cat(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /** Queues one frame with the payload on the microphone line, with silence around it. */
    private void send(byte[] payload) {
        byte[] f = new byte[payload.length + 5];
        f[0] = (byte) 0xA5;
        f[1] = (byte) (payload.length >> 8);
        f[2] = (byte) payload.length;
        System.arraycopy(payload, 0, f, 3, payload.length);
        f[f.length - 2] = crc8(f, 1, f.length - 2);
        f[f.length - 1] = 0x5A;
        short[] wave = wave(f);
        short[] rest = new short[line.length - linePos + wave.length];
        System.arraycopy(line, linePos, rest, 0, line.length - linePos);
        System.arraycopy(wave, 0, rest, line.length - linePos, wave.length);
        line = rest;
        linePos = 0;
    }

    /** CRC-8/MAXIM (reflected polynomial 0x8C, initial 0) over data[from..to). */
    public static byte crc8(byte[] data, int from, int to) {
        int crc = 0;
        for (int i = from; i < to; i++) {
            crc ^= data[i] & 0xFF;
            for (int b = 0; b < 8; b++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8C : crc >>> 1;
            }
        }
        return (byte) crc;
    }

    /** The frame as Manchester samples: 2000 of silence, 60 preamble half-waves ending high, bits, 8 zero bits, silence. */
    public static short[] wave(byte[] frame) {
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
            bits.write(0);
        }
        byte[] bitArray = bits.toByteArray();
        short[] s = new short[2000 + (60 + bitArray.length * 2) * HALF + 6000];
        int pos = 2000;
        for (int i = 0; i < 60; i++) {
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
}
