// Stand-in for the Q201 headset-jack card reader (the device can't be had): the far end of the jack. It hears the
// phone's output (16-bit mono, 44.1 kHz): a tone powers it, and the tone keyed in 441-sample cells (loud 1, quiet 0)
// brings a command byte after a 0 start cell that follows at least 10 loud cells. It answers on the microphone line in
// F2F (Aiken biphase) frames of 16 samples a bit: 20 zero bits, a 1, length, payload, LRC (XOR), 4 zero bits.
// Answers: KSN 02 10 + 8 bytes; firmware 00 + 6 ASCII; battery 09 + centivolts (2 bytes) + 00 00; enable swipe
// F1 00 00 00 00 and, a second of tone later, the presented card (StandInCard) in format 39 (188 bytes): KSN at 17,
// random at 25, block length at 33, track mask at 34, track lengths at 35..37, expiry YYMM at 38, masked PAN at 42
// (20), name at 62 (26), tracks 1 and 2 under StandInCard.TRACK_KEY (3DES ECB, which it shares with the backend stand-in)
// at 88. A quiet cell powers it down.
package readers;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;

public class PulseJackReader {
    private static final int CELL = 441, BIT = 16;
    private final SecureRandom random = new SecureRandom();
    private short[] line = new short[0];
    private int linePos;
    private boolean powered, inCommand, answered;
    private long pos, cellStart, swipeAt = -1;
    private int peak, loudCells, bits, command;

    /** Plugs the reader into the jack: the wired headset is on and the sticky plug broadcast says so. */
    public void plugIn(Context context) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
        Intent plug = new Intent(Intent.ACTION_HEADSET_PLUG);
        plug.putExtra("state", 1);
        plug.putExtra("name", "h2w");
        plug.putExtra("microphone", 1);
        context.sendStickyBroadcast(plug);
    }

    /** The phone wrote count samples to its output. */
    public synchronized void played(short[] data, int offset, int count) {
        for (int i = offset; i < offset + count; i++) {
            int a = Math.abs(data[i]);
            if (!powered && a > 4000) {
                powered = true;
                cellStart = pos;
                peak = 0;
                loudCells = 0;
                inCommand = false;
                answered = false;
                swipeAt = -1;
            }
            pos++;
            if (!powered) {
                continue;
            }
            peak = Math.max(peak, a);
            if (pos - cellStart == CELL) {
                cell(peak);
                cellStart = pos;
                peak = 0;
            }
            if (swipeAt >= 0 && pos >= swipeAt) {
                swipeAt = -1;
                swipe();
            }
        }
    }

    /** The phone reads count samples from its microphone. */
    public synchronized int record(short[] out, int offset, int count) {
        for (int i = 0; i < count; i++) {
            out[offset + i] = linePos < line.length ? line[linePos++] : 0;
        }
        return count;
    }

    private void cell(int amplitude) {
        if (amplitude < 4000) {
            powered = false;
            return;
        }
        boolean one = amplitude > 20000;
        if (answered) {
            return;
        }
        if (!inCommand) {
            if (one) {
                loudCells++;
            } else {
                inCommand = loudCells >= 10;
                loudCells = 0;
                bits = 0;
                command = 0;
            }
            return;
        }
        command = command << 1 | (one ? 1 : 0);
        if (++bits == 8) {
            answered = true;
            answer(command);
        }
    }

    private void answer(int code) {
        StandInCard card = StandInCard.current();
        switch (code) {
            case 0x02:
                send(cat(new byte[] {0x02, 0x10}, hex(card != null ? card.ksn : "0000000000000000")));
                break;
            case 0x00:
                send(cat(new byte[] {0x00}, String.format("%-6s", card != null ? card.firmwareVersion : "")
                        .substring(0, 6).getBytes(StandardCharsets.US_ASCII)));
                break;
            case 0x09:
                send(new byte[] {0x09, 0x01, (byte) 0x86, 0, 0});
                break;
            case 0xF1:
                send(new byte[] {(byte) 0xF1, 0, 0, 0, 0});
                if (card != null && card.event != StandInCard.Event.TIMEOUT) {
                    swipeAt = pos + 44100;
                }
                break;
            default:
                break;
        }
    }

    private void swipe() {
        StandInCard card = StandInCard.current();
        byte[] tracks = (card.track1() + card.track2()).getBytes(StandardCharsets.US_ASCII);
        byte[] block = new byte[(tracks.length + 7) / 8 * 8];
        System.arraycopy(tracks, 0, block, 0, tracks.length);
        try {
            block = StandInCard.cipher(StandInCard.TRACK_KEY, Cipher.ENCRYPT_MODE).doFinal(block);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        byte[] p = new byte[188];
        p[0] = 0x39;
        System.arraycopy(hex(card.ksn), 0, p, 17, 8);
        byte[] rnd = new byte[8];
        random.nextBytes(rnd);
        System.arraycopy(rnd, 0, p, 25, 8);
        p[33] = (byte) block.length;
        p[34] = 3;
        p[35] = (byte) card.track1().length();
        p[36] = (byte) card.track2().length();
        put(p, 38, card.expiry, 4);
        put(p, 42, card.maskedPan(), 20);
        put(p, 62, card.holderName, 26);
        System.arraycopy(block, 0, p, 88, block.length);
        send(p);
    }

    private static void put(byte[] p, int at, String text, int width) {
        byte[] b = String.format("%-" + width + "s", text).getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(b, 0, p, at, width);
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    private static byte[] cat(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /** Queues a frame with the payload on the microphone line. */
    private void send(byte[] payload) {
        byte[] f = new byte[payload.length + 2];
        f[0] = (byte) payload.length;
        System.arraycopy(payload, 0, f, 1, payload.length);
        for (int i = 0; i < f.length - 1; i++) {
            f[f.length - 1] ^= f[i];
        }
        short[] wave = wave(f, BIT, BIT);
        short[] rest = new short[line.length - linePos + wave.length];
        System.arraycopy(line, linePos, rest, 0, line.length - linePos);
        System.arraycopy(wave, 0, rest, line.length - linePos, wave.length);
        line = rest;
        linePos = 0;
    }

    /**
     * The bytes as F2F samples after 100 of silence: 20 zero bits, a 1, the bytes MSB first, 4 zero bits; the bit
     * cell goes from cellFrom to cellTo samples across the bits (a swipe that speeds up or slows down).
     */
    public static short[] wave(byte[] bytes, int cellFrom, int cellTo) {
        ByteArrayOutputStream bitList = new ByteArrayOutputStream();
        for (int i = 0; i < 20; i++) {
            bitList.write(0);
        }
        bitList.write(1);
        for (byte b : bytes) {
            for (int m = 0x80; m != 0; m >>= 1) {
                bitList.write((b & m) != 0 ? 1 : 0);
            }
        }
        for (int i = 0; i < 4; i++) {
            bitList.write(0);
        }
        byte[] bitArray = bitList.toByteArray();
        short[] s = new short[100 + bitArray.length * Math.max(cellFrom, cellTo) + 100];
        int at = 100;
        short level = -8000;
        for (int i = 0; i < bitArray.length; i++) {
            int cell = cellFrom + (cellTo - cellFrom) * i / bitArray.length;
            level = (short) -level;
            for (int k = 0; k < cell; k++) {
                if (bitArray[i] == 1 && k == cell / 2) {
                    level = (short) -level;
                }
                s[at++] = level;
            }
        }
        return s;
    }
}
