// Stand-in for the ME30E audio-jack reader SDK's command sender (not published). While it runs it plays the
// power tone (a square wave of 24-sample halves, 1 kHz, 8-bit stereo at 48 kHz, the right channel the inverse of
// the left) that the reader lives on, and sends each queued command as a frame A5 | length (2) | payload |
// CRC-8 of length and payload | 5A between two stretches of tone, in frequency-shift bits as the NLMSR sender writes
// them: MSB first, a 1 is two cycles of 15 low and 15 high samples, a 0 three cycles of 10 and 10.
package com.newland.mobjack_me30e.inner;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.ByteArrayOutputStream;
import java.util.LinkedList;

public final class CommandSender {
    private static final int RATE = 48000;
    private static final int TONE_HALF = 24;
    private final SwipeReader reader;
    private final LinkedList<byte[]> queue = new LinkedList<>();
    private volatile boolean running;
    private Thread thread;

    public CommandSender(SwipeReader reader) {
        this.reader = reader;
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        thread = new Thread(new DecodeTask(this), "CommandSender");
        thread.start();
    }

    public boolean isConnected() {
        return running;
    }

    public void disconnect() {
        running = false;
        synchronized (queue) {
            queue.clear();
        }
        try {
            if (thread != null && thread != Thread.currentThread()) {
                thread.join(500);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Queues one command; it goes out after the tone now playing. */
    public void send(byte[] payload) {
        synchronized (queue) {
            queue.add(payload);
        }
    }

    static void process(CommandSender sender) {
        sender.playLoop();
    }

    private void playLoop() {
        int size = Math.max(AudioTrack.getMinBufferSize(RATE, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_8BIT), 4 * RATE / 10);
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_8BIT, size, AudioTrack.MODE_STREAM);
        if (track.getState() != AudioTrack.STATE_INITIALIZED) {
            running = false;
            reader.onCommandResult(MsrError.AUDIO_TRACK_INIT_ERROR);
            return;
        }
        byte[] tone = tone(RATE / 50);
        try {
            track.play();
            while (running) {
                byte[] payload;
                synchronized (queue) {
                    payload = queue.poll();
                }
                byte[] out = payload == null ? tone : encode(payload);
                if (track.write(out, 0, out.length) < 0) {
                    running = false;
                    reader.onCommandResult(MsrError.AUDIO_TRACK_ERROR);
                }
            }
        } finally {
            track.stop();
            track.release();
        }
    }

    /** Tone of the given number of stereo samples, whole cycles, each starting low. */
    public static byte[] tone(int samples) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < samples / (2 * TONE_HALF); i++) {
            level(out, TONE_HALF, false);
            level(out, TONE_HALF, true);
        }
        return out.toByteArray();
    }

    /** The frame of the payload as audio, between two tone cycles. */
    static byte[] encode(byte[] payload) {
        byte[] frame = new byte[payload.length + 5];
        frame[0] = (byte) 0xA5;
        frame[1] = (byte) (payload.length >> 8);
        frame[2] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 3, payload.length);
        frame[frame.length - 2] = Crc8.crc8(frame, 1, frame.length - 2);
        frame[frame.length - 1] = 0x5A;
        return audio(frame);
    }

    /** A whole frame as audio, between two tone cycles (the ME11 SDK's sender writes its frames so too). */
    public static byte[] audio(byte[] frame) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tone(2 * TONE_HALF), 0, 4 * TONE_HALF);
        for (byte b : frame) {
            for (int bit = 7; bit >= 0; bit--) {
                boolean one = ((b >> bit) & 1) != 0;
                for (int c = 0; c < (one ? 2 : 3); c++) {
                    level(out, one ? 15 : 10, false);
                    level(out, one ? 15 : 10, true);
                }
            }
        }
        out.write(tone(2 * TONE_HALF), 0, 4 * TONE_HALF);
        return out.toByteArray();
    }

    private static void level(ByteArrayOutputStream out, int samples, boolean high) {
        for (int i = 0; i < samples; i++) {
            out.write(high ? 0xFF : 0x00);
            out.write(high ? 0x00 : 0xFF);
        }
    }
}
