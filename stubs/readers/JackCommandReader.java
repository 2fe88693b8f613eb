// Stand-in for the far end of an audio-jack reader's headset jack (the device can't be had), the part its readers
// share: it lives on the phone's power tone and hears the phone's commands on the left channel of the 8-bit stereo
// output at 48 kHz: frames A5 ... 5A, bits MSB first, a 1 two cycles of 15-sample halves, a 0 three cycles of 10,
// between stretches of tone (longer halves). It answers on the microphone line in Manchester frames
// A5 | length (2) | payload | CRC-8/MAXIM | 5A (MsrJackReader.wave). Silence of 3 s on the output powers it
// down. A run joins it to the phone's AudioTrack output (played) and AudioRecord input (record), and plugs it in with
// plugIn; a reader (PinPadJackReader, LinkJackReader) says what a heard frame asks.
package readers;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class JackCommandReader {
    /** Every command byte the reader heard (-1 for an empty frame), for a run to look at. */
    public final List<Integer> commands = Collections.synchronizedList(new ArrayList<Integer>());
    private short[] line = new short[0];
    private int linePos;
    private long lastPlayed;
    private long recordedUntil;
    private final List<Object[]> due = new ArrayList<>();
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
            if (now - lastPlayed > 3000) {
                due.clear();
                bits.reset();
                halves15 = halves10 = run = 0;
            }
            lastPlayed = now;
            for (int i = offset; i < offset + count; i += 2) {
                hear((data[i] & 0xFF) >= 128);
            }
            while (!due.isEmpty() && now >= (Long) due.get(0)[0]) {
                send((byte[]) due.remove(0)[1]);
            }
        }
        pause(count / 2, 48000);
    }

    /**
     * The phone reads count samples (44.1 kHz mono) from its microphone; returns when they have been recorded, at once
     * for samples a late read finds already recorded (the microphone keeps real time, as AudioRecord's buffer does).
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
            recordedUntil += count * 1000L / 44100;
            wait = recordedUntil - now;
        }
        if (wait > 0) {
            pause((int) wait, 1000);
        }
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
        if ((f[0] & 0xFF) == 0xA5 && f[f.length - 1] == 0x5A) {
            heard(f);
        }
    }

    /** A frame A5 ... 5A the phone sent. */
    protected abstract void heard(byte[] frame);

    /** Sends the payload 300 ms from now. */
    protected void later(byte[] payload) {
        later(payload, 300);
    }

    /** Sends the payload gap ms after now or after the one sent later before it. */
    protected void later(byte[] payload, long gap) {
        long at = System.currentTimeMillis() + gap;
        if (!due.isEmpty()) {
            at = Math.max(at, (Long) due.get(due.size() - 1)[0] + gap);
        }
        due.add(new Object[] {at, payload});
    }

    /** Queues one frame with the payload on the microphone line. */
    protected void send(byte[] payload) {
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
