/*
 * Runs a blocking capture loop on a worker thread: start() sets the recording flag and launches
 * the thread, record() opens the microphone, reads each block in after a four-sample carry,
 * smooths sign spikes and adds the chunk to the shared SampleQueue, and stop() clears the flag and
 * waits for the loop to end. When the controller reports it is available, each chunk is also
 * appended to a timestamped log file. The finally block in record() stops and releases the
 * recorder and closes the file however the loop ends.
 */
package com.newland.mobjack.inner;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.text.format.Time;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * Captures 44100 Hz mono 16-bit microphone audio on its own thread. It queues chunks of at most
 * 2205 samples, 50 ms, and can also write them to a raw log file.
 */
public final class AudioRecorder {
    public final int SAMPLE_RATE = 44100;

    /**
     * Volatile because start() and stop() write it on the caller's thread while the capture loop
     * reads it. The loop's finally block also clears it, so isRecording() turns false when capture
     * ends on its own.
     */
    private volatile boolean recording = false;
    private SwipeReader controller = null;
    private SampleQueue queue = null;
    private Thread thread = null;
    private String logDir = null;

    public AudioRecorder(SwipeReader controller, SampleQueue queue) {
        this.queue = queue;
        this.controller = controller;
        this.logDir = controller.getDataDir();
    }

    /**
     * Entry point that runs the private capture loop on the calling thread; it returns only when
     * recording becomes false or setup fails.
     */
    public static void runRecording(AudioRecorder audioRecorder) {
        audioRecorder.record();
    }

    /**
     * Rewrites the buffer in place where a run of one sample (algorithm 3) or two samples
     * (algorithm 4) has the opposite sign to both neighbours. The run is set to the mean of those
     * neighbours and the loop skips past it; any other algorithm value changes nothing.
     */
    private static void smoothSamples(short[] buffer, int algorithm) {
        if (algorithm < 3)
            return;

        if (algorithm == 3) {
            for (int i = 1; i < buffer.length - 1; ++i) {
                if (buffer[i - 1] < 0 && buffer[i] > 0 && buffer[i + 1] <= 0) {
                    // Example: [-100, 50, -20] becomes [-100, -60, -20].
                    buffer[i] = (short) ((buffer[i - 1] + buffer[i + 1]) / 2);
                    ++i;
                } else if (buffer[i - 1] > 0 && buffer[i] < 0 && buffer[i + 1] >= 0) {
                    buffer[i] = (short) ((buffer[i - 1] + buffer[i + 1]) / 2);
                    ++i;
                }
            }
        } else if (algorithm == 4) {
            for (int i = 1; i < buffer.length - 2; ++i) {
                if (buffer[i - 1] < 0 && buffer[i] > 0 && buffer[i + 1] > 0 && buffer[i + 2] <= 0) {
                    // Example: [-100, 40, 30, -20] gives (-100 + -20) / 2 = -60 for both middle
                    // samples. The sum is computed in int, so it cannot wrap before the halving.
                    buffer[i] = (short) (((int) buffer[i - 1] + (int) buffer[i + 2]) / 2);
                    buffer[i + 1] = buffer[i];
                    i += 2;
                } else if (buffer[i - 1] > 0 && buffer[i] < 0 && buffer[i + 1] < 0 && buffer[i + 2] > 0) {
                    buffer[i] = (short) (((int) buffer[i - 1] + (int) buffer[i + 2]) / 2);
                    buffer[i + 1] = buffer[i];
                    i += 2;
                }
            }
        }
    }

    public AudioRecord audioRecord = null;

    private void record() {
        FileOutputStream fos = null;
        File logFile;

        // If any step here fails, fos stays null and capture goes on without logging.
        if (this.controller.isAvailable()) {
            try {
                System.out.println(this.logDir);
                File dir = new File(logDir);
                if (!dir.exists()) {
                    if (!dir.mkdirs()) {
                        System.err.println("Create Dir error");
                    }
                }

                Time time = new Time();
                time.setToNow();

                // Time.month counts from zero, hence the + 1. A file with the same name is deleted
                // and recreated, then opened for appending.
                logFile = new File(logDir + '/' + Build.MODEL + '_'
                        + String.format("%04d-%02d-%02d_%02d-%02d-%02d"
                        , time.year, time.month + 1, time.monthDay
                        , time.hour, time.minute, time.second)
                        + ".log"
                );
                if (logFile.exists()) {
                    logFile.delete();
                }
                logFile.createNewFile();
                System.out.println(logFile.getAbsolutePath());
                fos = new FileOutputStream(logFile, true);
            } catch (Exception ef) {
                ef.printStackTrace();
                fos = null;
            }
        }

        try {
            int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE
                    , AudioFormat.CHANNEL_IN_MONO
                    , AudioFormat.ENCODING_PCM_16BIT);
            // 8820 bytes is 4410 16-bit samples, or 100 ms at 44100 Hz. The floor and the doubling
            // give a buffer of at least 17640 bytes, room for several 2205-sample reads.
            if (minSize < 8820)
                minSize = 8820;
            minSize <<= 1;

            if (this.audioRecord != null) {
                if (this.audioRecord.getState() != AudioRecord.STATE_UNINITIALIZED) {
                    this.audioRecord.release();
                }
            }
            this.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC
                    , SAMPLE_RATE
                    , AudioFormat.CHANNEL_IN_MONO
                    , AudioFormat.ENCODING_PCM_16BIT
                    , minSize);

            // Waits up to five 50 ms sleeps for the recorder to initialise. If it never does, the
            // error is reported and the return still runs the finally block.
            for (int listTry = 0; listTry < 5; ++listTry) {
                if (this.audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                    break;
                }

                try {
                    Thread.sleep(50L);
                } catch (Exception ei) {
                }
            }

            if (this.audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                this.controller.onError(ErrorCode.AUDIO_RECORD_INIT_ERROR);
                return;
            }

            this.audioRecord.startRecording();

            int listTry = 0;
            // start_samples holds four carried samples at indices 0-3 and up to 2205 new ones at
            // 4-2208. ending_samples keeps the last four smoothed samples of each read so
            // smoothing can see across chunk edges; it is all zeros before the first read.
            short[] ending_samples = new short[4];
            short[] start_samples = new short[2209];

            int recordErrCount = 0;

            while (this.recording) {
                Thread.sleep(5L);

                int read = this.audioRecord.read(start_samples, 4, 2205);
                // Once more than five reads in a row fail, every further failure reports
                // AUDIO_RECORD_ERROR. A good read resets the count, and the loop keeps polling
                // either way.
                if (read <= 0) {
                    ++recordErrCount;
                    if (recordErrCount > 5) {
                        this.controller.onError(ErrorCode.AUDIO_RECORD_ERROR);
                    }
                    continue;
                } else {
                    recordErrCount = 0;
                }

                // A short read smooths, queues and keeps only the samples it read.
                System.arraycopy(ending_samples, 0, start_samples, 0, 4);
                short[] samples = read == 2205 ? start_samples : Arrays.copyOf(start_samples, read + 4);
                smoothSamples(samples, 3);
                smoothSamples(samples, 4);

                // Each queued chunk runs four samples behind the device. With read 2205, samples
                // 0-2204 are queued and 2205-2208 carry over to the next pass.
                short[] end_samples = new short[read];
                System.arraycopy(samples, 0, end_samples, 0, read);
                System.arraycopy(samples, read, ending_samples, 0, 4);

                // More than 50 waiting chunks is about 2.5 s of audio at 50 ms each, so the
                // backlog is dropped before the new chunk is added.
                if (this.queue.size() > 50) {
                    System.out.println("Incoming Queue full!, Clear It!\n");
                    this.queue.clear();
                }
                this.queue.add(end_samples);

                if (fos != null) {
                    try {
                        byte[] logData = new byte[read * 2];
                        for (listTry = 0; listTry < read; ++listTry) {
                            // Writes each sample low byte first, so -2 (0xFFFE) becomes FE then
                            // FF.
                            logData[listTry << 1] = (byte) ((int) end_samples[listTry] & 0xFF);
                            logData[(listTry << 1) + 1] = (byte) (end_samples[listTry] >>> 8);
                        }

                        fos.write(logData);
                        fos.flush();
                    } catch (Exception ef) {
                        // After a write failure the file is closed and logging stops for the rest
                        // of the run, while capture continues.
                        ef.printStackTrace();

                        try {
                            fos.close();
                        } catch (Exception ex) {
                        }
                        fos = null;
                    }
                }

                Thread.sleep(10l);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit, including the init-error return. stop() is called only while the
            // recorder is still recording, and then the recorder is released.
            this.recording = false;
            if (this.audioRecord != null) {
                try {
                    if (this.audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                        this.audioRecord.stop();
                    }
                } catch (Exception e) {
                    System.err.println("unexcept recorder status!");
                    e.printStackTrace();
                }
                this.audioRecord.release();
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void start() {
        // recording becomes true here, before the thread runs, so a stop() right after start() ends it.
        if (this.isRecording()) return;

        this.recording = true;
        this.thread = new Thread(new PollRunnable(this));
        this.thread.setPriority(Thread.NORM_PRIORITY);
        this.thread.start();
    }

    /**
     * Clears the flag and waits up to 1 s for the thread, which checks the flag once per pass.
     * Before any start(), thread is null and the resulting exception is swallowed.
     */
    public void stop() {
        synchronized (this) {
            if (this.recording) {
                this.recording = false;
            }

            try {
                if (this.thread.isAlive()) {
                    this.thread.join(1000);
                }
            } catch (Exception e) {
            }
        }
    }

    public boolean isRecording() {
        return this.recording;
    }
}
