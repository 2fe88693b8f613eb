// Stand-in for the audio-jack stripe reader with a PIN pad and a screen of the ME30E SDK family (the device can't
// be had): the far end of the headset jack. It lives on the phone's power tone and hears the phone's commands on
// the left channel of the 8-bit stereo output at 48 kHz: frames A5 | length (2) | payload | CRC-8/MAXIM | 5A, bits
// MSB first, a 1 two cycles of 15-sample halves, a 0 three cycles of 10, between stretches of tone (longer halves).
// It answers on the microphone line in Manchester frames (MsrJackReader.wave), from the card the run presents:
// - 3D or an empty frame (power-up query): 3A 28 (ready) + KSN (8 bytes);
// - 8B (swipe, with the text to show): 8B 00, then 300 ms later the swipe: 5D 00 | KSN | 8 random bytes |
//   length of the encrypted tracks | PAN length | PAN but the last four (BCD) | last four | expiry YYMM |
//   track 1, 2, 3 lengths | tracks 2 and 3 (BCD, '=' as D, F-padded) under the reader's key (3DES ECB);
//   a removed card gives 5E (bad swipe), a timeout nothing;
// - 8C (PIN): 8C 00, then 52 00 | KSN | key index 1 | the ISO-0 PIN block under the reader's key;
//   a cancelled PIN entry gives nothing;
// - 8D (screen reset): 8D 00.
// The key is the stand-in's own (KEY), made for it. Silence of a second on the output powers it down.
// A run joins it to the phone's AudioTrack output (played) and AudioRecord input (record), and plugs it in with plugIn.
package readers;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PinPadJackReader {
    /** The reader's track and PIN key (3DES, two-key), made for the stand-in. */
    public static final byte[] KEY = {
            0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88, 0x01, 0x23, 0x45, 0x67, (byte) 0x89, (byte) 0xAB,
            (byte) 0xCD, (byte) 0xEF};
    /** Every command byte the reader heard (-1 for an empty frame), for a run to look at. */
    public final List<Integer> commands = Collections.synchronizedList(new ArrayList<Integer>());
    private final SecureRandom random = new SecureRandom();
    private short[] line = new short[0];
    private int linePos;
    private long lastPlayed;
    private long dueAt;
    private byte[] duePayload;
    // demodulator of the phone's signal
    private boolean high;
    private int run, halves15, halves10;
    private final ByteArrayOutputStream bits = new ByteArrayOutputStream();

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
        long now = System.currentTimeMillis();
        synchronized (this) {
            if (now - lastPlayed > 1000) {
                duePayload = null;
                bits.reset();
                halves15 = halves10 = run = 0;
            }
            lastPlayed = now;
            for (int i = offset; i < offset + count; i += 2) {
                hear((data[i] & 0xFF) >= 128);
            }
            if (duePayload != null && now >= dueAt) {
                byte[] p = duePayload;
                duePayload = null;
                send(p);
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

    private void hear(boolean level) {
        if (level == high) {
            run++;
            return;
        }
        if (run >= 20) { // tone: a frame heard before it is complete
            frameEnd();
        } else if (run >= 12 && ++halves15 == 4) {
            halves15 = 0;
            bits.write(1);
        } else if (run >= 7 && run < 12 && ++halves10 == 6) {
            halves10 = 0;
            bits.write(0);
        }
        high = level;
        run = 1;
    }

    private void frameEnd() {
        byte[] b = bits.toByteArray();
        bits.reset();
        halves15 = halves10 = 0;
        if (b.length < 40) {
            return;
        }
        byte[] f = new byte[b.length / 8];
        for (int i = 0; i < f.length * 8; i++) {
            f[i / 8] |= b[i] << (7 - i % 8);
        }
        int len = ((f[1] & 0xFF) << 8) | (f[2] & 0xFF);
        if ((f[0] & 0xFF) != 0xA5 || f.length != len + 5 || f[len + 4] != 0x5A
                || MsrJackReader.crc8(f, 1, len + 3) != f[len + 3]) {
            return;
        }
        byte[] payload = new byte[len];
        System.arraycopy(f, 3, payload, 0, len);
        command(payload);
    }

    private void command(byte[] p) {
        int cmd = p.length == 0 ? -1 : p[0] & 0xFF;
        commands.add(cmd);
        StandInCard card = StandInCard.current();
        byte[] ksn = bcd(card != null ? card.ksn : "0000000000000000");
        if (cmd == -1 || cmd == 0x3D) {
            send(cat(new byte[] {0x3A, 0x28}, ksn));
        } else if (cmd == 0x8B || cmd == 0x8C || cmd == 0x8D) {
            send(new byte[] {p[0], 0});
            if (cmd == 0x8B && card != null && card.event == StandInCard.Event.REMOVED) {
                later(new byte[] {0x5E, 0});
            } else if (cmd == 0x8B && card != null && card.event != StandInCard.Event.TIMEOUT) {
                later(swipe(card, ksn));
            } else if (cmd == 0x8C && card != null && card.pin != null) {
                later(cat(cat(new byte[] {0x52, 0}, ksn), cat(new byte[] {1}, encrypt(card.pinBlock()))));
            }
        }
    }

    private byte[] swipe(StandInCard card, byte[] ksn) {
        byte[] rnd = new byte[8];
        random.nextBytes(rnd);
        String tracks = (card.track2() + card.track3()).replace('=', 'D');
        while (tracks.length() % 16 != 0) {
            tracks += "F";
        }
        byte[] enc = encrypt(bcd(tracks));
        String pan = card.pan;
        String head = pan.substring(0, pan.length() - 4);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x5D);
        out.write(0);
        out.write(ksn, 0, 8);
        out.write(rnd, 0, 8);
        out.write(enc.length);
        out.write(pan.length());
        byte[] h = bcd(head.length() % 2 == 0 ? head : head + "F");
        out.write(h, 0, h.length);
        out.write(bcd(pan.substring(pan.length() - 4)), 0, 2);
        out.write(bcd(card.expiry), 0, 2);
        out.write(card.track1().length());
        out.write(card.track2().length());
        out.write(card.track3().length());
        out.write(enc, 0, enc.length);
        return out.toByteArray();
    }

    private void later(byte[] payload) {
        dueAt = System.currentTimeMillis() + 300;
        duePayload = payload;
    }

    private static byte[] encrypt(byte[] data) {
        try {
            byte[] key = new byte[24];
            System.arraycopy(KEY, 0, key, 0, 16);
            System.arraycopy(KEY, 0, key, 16, 8);
            Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
            return c.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] bcd(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    private static byte[] cat(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /** Queues one frame with the payload on the microphone line. */
    private void send(byte[] payload) {
        byte[] f = new byte[payload.length + 5];
        f[0] = (byte) 0xA5;
        f[1] = (byte) (payload.length >> 8);
        f[2] = (byte) payload.length;
        System.arraycopy(payload, 0, f, 3, payload.length);
        f[f.length - 2] = MsrJackReader.crc8(f, 1, f.length - 2);
        f[f.length - 1] = 0x5A;
        short[] wave = MsrJackReader.wave(f);
        short[] rest = new short[line.length - linePos + wave.length];
        System.arraycopy(line, linePos, rest, 0, line.length - linePos);
        System.arraycopy(wave, 0, rest, line.length - linePos, wave.length);
        line = rest;
        linePos = 0;
    }
}
