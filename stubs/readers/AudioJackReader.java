// Stand-in for the audio-jack FSK card reader of the Q206 family (the device can't be had): the far end of the
// headset jack. It hears what the phone plays (the left channel of the 16-bit stereo stream: square waves, a '1'
// one full cycle of 2 x 9 samples, a '0' one half cycle of 19 samples, bytes LSB first after a run of '0's),
// reads the command frames (8D, 2-byte length, command, slot, XOR of the frame = 0) and answers on the
// microphone line with 8F frames in its own F2F wave (a '0' one half cycle of 18 samples, a '1' two of 9, bytes
// MSB first after 24 '0's, then silence), from the card the run presents (StandInCard). A run joins it to the
// phone's AudioTrack output (played) and AudioRecord input (record), and plugs it in with plugIn.
package readers;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AudioJackReader {
    public static final int RATE = 44100;
    /** Every command code the reader heard, for a run to look at. */
    public final List<Integer> commands = Collections.synchronizedList(new ArrayList<Integer>());
    private final SecureRandom random = new SecureRandom();
    private short[] line = new short[0];
    private int linePos;
    private long recordedUntil;
    // demodulator of the phone's signal
    private int runSign, runLength, bitCount, current;
    private boolean started, halfOne;
    private final ByteArrayOutputStream frame = new ByteArrayOutputStream();

    /** Plugs the reader into the jack: the wired headset is on and the sticky plug broadcast says so. */
    public void plugIn(Context context) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
        Intent plug = new Intent(Intent.ACTION_HEADSET_PLUG);
        plug.putExtra("state", 1);
        plug.putExtra("name", "h2w");
        plug.putExtra("microphone", 1);
        context.sendStickyBroadcast(plug);
    }

    /** The phone wrote count shorts of interleaved audio to its output; takes as long as playing them. */
    public void played(short[] data, int offset, int count, int channels) {
        for (int i = offset; i < offset + count; i += channels) {
            hear(data[i]);
        }
        pause(count / channels);
    }

    /**
     * The phone reads count samples from its microphone; returns when they have been recorded, at once for samples a
     * late read finds already recorded (the microphone keeps real time, as AudioRecord's buffer does).
     */
    public int record(short[] out, int offset, int count) {
        long wait;
        synchronized (this) {
            for (int i = 0; i < count; i++) {
                out[offset + i] = linePos < line.length ? line[linePos++] : 0;
            }
            long now = System.currentTimeMillis();
            if (recordedUntil < now - 400) { // a new or long-stalled recording (beyond the buffer) goes on from now
                recordedUntil = now;
            }
            recordedUntil += count * 1000L / RATE;
            wait = recordedUntil - now;
        }
        if (wait > 0) {
            pause((int) (wait * RATE / 1000));
        }
        return count;
    }

    private static void pause(int samples) {
        try {
            Thread.sleep(Math.max(1, samples * 1000L / RATE));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void hear(short sample) {
        int sign = sample > 0 ? 1 : sample < 0 ? -1 : 0;
        if (sign == runSign) {
            runLength++;
            return;
        }
        if (runSign != 0) {
            if (runLength >= 14) {
                halfOne = false;
                bit(0);
            } else if (runLength >= 5) {
                if (halfOne) {
                    bit(1);
                }
                halfOne = !halfOne;
            }
        }
        if (sign == 0) { // silence ends any frame
            started = false;
            halfOne = false;
            frame.reset();
            bitCount = 0;
            current = 0;
        }
        runSign = sign;
        runLength = 1;
    }

    private void bit(int bit) {
        if (!started && bit == 0) { // the run of '0's before the frame; its first byte (8D) starts with a '1'
            return;
        }
        started = true;
        current |= bit << bitCount;
        if (++bitCount == 8) {
            frame.write(current);
            bitCount = 0;
            current = 0;
            byte[] f = frame.toByteArray();
            if (f.length >= 3 && f.length == (((f[1] & 0xFF) << 8) | (f[2] & 0xFF)) + 4) {
                started = false;
                frame.reset();
                command(f);
            }
        }
    }

    private void command(byte[] f) {
        byte check = 0;
        for (byte b : f) {
            check ^= b;
        }
        if (f[0] != (byte) 0x8D || check != 0) {
            return;
        }
        int code = f[3] & 0xFF;
        commands.add(code);
        StandInCard card = StandInCard.current();
        if (code == 0x21 && card != null) {
            send(0x21, hex(card.ksn));
        } else if (code == 0x22) {
            send(0x22, new byte[] {0});
            if (card != null) {
                swipeTime();
                send(card.event == StandInCard.Event.TIMEOUT ? 0x24 : 0x23, swipe(card));
            }
        }
    }

    /** The card passes the slot a second after the reader asked for it: a second of silence on the line. */
    private synchronized void swipeTime() {
        short[] rest = new short[line.length - linePos + RATE];
        System.arraycopy(line, linePos, rest, 0, line.length - linePos);
        line = rest;
        linePos = 0;
    }

    /** The swipe: status, format id, KSN, three tagged track lengths, tracks, masked PAN, random, expiry, name. */
    private byte[] swipe(StandInCard card) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] tracks = (card.track1() + card.track2() + card.track3()).getBytes(StandardCharsets.US_ASCII);
        out.write(0);
        field(out, new byte[] {1});
        field(out, hex(card.ksn));
        int[] lengths = {card.track1().length(), card.track2().length(), card.track3().length()};
        for (int i = 0; i < 3; i++) {
            out.write(i + 1);
            out.write(lengths[i] & 0x7F);
        }
        field(out, tracks.length < 128 ? tracks : card.track2().getBytes(StandardCharsets.US_ASCII));
        String masked = card.maskedPan();
        field(out, hex(masked.length() % 2 == 0 ? masked : masked + "F"));
        byte[] rnd = new byte[8];
        random.nextBytes(rnd);
        out.write(rnd, 0, 8);
        out.write(card.expiry.getBytes(StandardCharsets.US_ASCII), 0, 4);
        field(out, card.holderName.getBytes(StandardCharsets.US_ASCII));
        return out.toByteArray();
    }

    private static void field(ByteArrayOutputStream out, byte[] value) {
        out.write(value.length);
        out.write(value, 0, value.length);
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    /** Queues one answer frame 8F len cmd data XOR on the microphone line as F2F wave, with silence around it. */
    public synchronized void send(int code, byte[] data) {
        byte[] f = new byte[data.length + 5];
        int len = data.length + 1;
        f[0] = (byte) 0x8F;
        f[1] = (byte) (len >> 8);
        f[2] = (byte) len;
        f[3] = (byte) code;
        System.arraycopy(data, 0, f, 4, data.length);
        for (int i = 0; i < f.length - 1; i++) {
            f[f.length - 1] ^= f[i];
        }
        short[] wave = wave(f);
        short[] rest = new short[line.length - linePos + wave.length];
        System.arraycopy(line, linePos, rest, 0, line.length - linePos);
        System.arraycopy(wave, 0, rest, line.length - linePos, wave.length);
        line = rest;
        linePos = 0;
    }

    /** F2F: every bit starts with a level change; a '1' changes again half way. */
    public static short[] wave(byte[] bytes) {
        List<Integer> halves = new ArrayList<Integer>();
        for (int i = 0; i < 24; i++) {
            halves.add(18);
        }
        for (byte b : bytes) {
            for (int bit = 7; bit >= 0; bit--) {
                if (((b >> bit) & 1) != 0) {
                    halves.add(9);
                    halves.add(9);
                } else {
                    halves.add(18);
                }
            }
        }
        halves.add(9); // closes the last bit with one more level change
        short[] out = new short[2000 + halves.size() * 18 + 9000];
        int pos = 2000;
        short level = 20000;
        for (int n : halves) {
            for (int i = 0; i < n; i++) {
                out[pos++] = level;
            }
            level = (short) -level;
        }
        return out;
    }
}
