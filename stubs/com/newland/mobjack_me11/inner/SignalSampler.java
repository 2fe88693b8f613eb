// Stand-in for the ME11 audio-jack SDK's microphone sampler (not published): on its own thread it records 16-bit
// mono audio at 44.1 kHz and puts it into the sample buffer in blocks of 50 ms.
package com.newland.mobjack_me11.inner;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public final class SignalSampler {
    private static final int RATE = 44100;
    private final SignalDriver driver;
    private final SampleBuffer buffer;
    private volatile boolean running;
    private Thread thread;

    public SignalSampler(SignalDriver driver, SampleBuffer buffer) {
        this.driver = driver;
        this.buffer = buffer;
    }

    public boolean isRunning() {
        return running;
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        thread = new Thread(this::record, "SignalSampler");
        thread.start();
    }

    public void stop() {
        running = false;
        try {
            if (thread != null && thread != Thread.currentThread()) {
                thread.join(1000);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void record() {
        int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), RATE / 5) * 2;
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size);
        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            running = false;
            recorder.release();
            driver.onError(new ReaderError(-3, "AudioRecord init error"));
            return;
        }
        try {
            recorder.startRecording();
            while (running) {
                short[] block = new short[RATE / 20];
                int n = recorder.read(block, 0, block.length);
                if (n > 0) {
                    if (n < block.length) {
                        short[] part = new short[n];
                        System.arraycopy(block, 0, part, 0, n);
                        block = part;
                    }
                    buffer.write(block);
                }
            }
        } finally {
            recorder.stop();
            recorder.release();
        }
    }
}
