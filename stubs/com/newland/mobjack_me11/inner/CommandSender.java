// Stand-in for the ME11 audio-jack SDK's command sender (not published). While it runs it plays the power tone the
// reader lives on and sends each given frame after the tone now playing, written as the ME30E SDK's sender writes
// its frames (8-bit stereo at 48 kHz, frequency-shift bits; com.newland.mobjack_me30e.inner.CommandSender).
package com.newland.mobjack_me11.inner;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.LinkedList;

public final class CommandSender {
    private static final int RATE = 48000;
    private final SignalDriver driver;
    private final LinkedList<byte[]> queue = new LinkedList<>();
    private volatile boolean running;
    private Thread thread;

    public CommandSender(SignalDriver driver) {
        this.driver = driver;
    }

    public boolean isRunning() {
        return running;
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        thread = new Thread(this::play, "CommandSender");
        thread.start();
    }

    public void stop() {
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

    /** Queues the frame; answers the length of its audio in bytes (96 a millisecond). */
    public int send(byte[] frame) {
        byte[] audio = com.newland.mobjack_me30e.inner.CommandSender.audio(frame);
        synchronized (queue) {
            queue.add(audio);
        }
        return audio.length;
    }

    private void play() {
        int size = Math.max(AudioTrack.getMinBufferSize(RATE, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_8BIT), 4 * RATE / 10);
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_8BIT, size, AudioTrack.MODE_STREAM);
        if (track.getState() != AudioTrack.STATE_INITIALIZED) {
            running = false;
            driver.onError(new ReaderError(-1, "AudioTrack init error"));
            return;
        }
        byte[] tone = com.newland.mobjack_me30e.inner.CommandSender.tone(RATE / 50);
        try {
            track.play();
            while (running) {
                byte[] audio;
                synchronized (queue) {
                    audio = queue.poll();
                }
                if (audio == null) {
                    audio = tone;
                }
                if (track.write(audio, 0, audio.length) < 0) {
                    running = false;
                    driver.onError(new ReaderError(-2, "AudioTrack error"));
                }
            }
        } finally {
            track.stop();
            track.release();
        }
    }
}
