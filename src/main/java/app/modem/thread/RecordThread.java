/*
 * Captures mono 16-bit microphone audio and queues it in fixed-size blocks for DecodeThread. The
 * thread starts paused and waits on its own monitor, which it holds for the rest of run, until
 * another thread clears paused and calls notify. DecodeThread.wakeRecorder does this after making
 * sure the AudioRecord exists and is recording. Each pass reads until one block of bufferSize
 * samples is full and queues a new array, and a failed read rebuilds the AudioRecord. Setting
 * stopped and interrupting ends run, whose finally releases the AudioRecord and clears the queue.
 */
package app.modem.thread;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import app.logqueue.SyncQueue;
import app.modem.config.DeviceConfig;

/**
 * 录音线程
 */
public class RecordThread extends Thread {
   /**
    * The constructor replaces this with config.sampleRate().
    */
   public int sampleRate = 44100; //采样率
    public int bufferMultiplier = 4; // 缓存倍数
    public int minBufferSize = 0;  //缓存最小值
    public AudioRecord recorder = null; // 录音对象
    /**
     * 缓冲区大小
     */
    public int bufferSize = 0;

    /**
     * Full sample blocks for DecodeThread to poll; cleared on each pause and when resources are
     * released.
     */
    public SyncQueue<short[]> queue = new SyncQueue<short[]>();

    public boolean stopped = false;
    public boolean paused = true;

    /**
     * Retry window in milliseconds that DecodeThread.wakeRecorder uses when starting the recording
     * fails.
     */
    public long waitTimeoutMillis = 3000L;

    public RecordThread(DeviceConfig config) {
        super();
        sampleRate = config.sampleRate();
        bufferMultiplier = 4;
    }

    public final void createRecorder() {   //创建录音对象
        try {
            // getMinBufferSize returns bytes, but run uses bufferSize as the number of shorts per
            // block. The AudioRecord is given bufferMultiplier (4) times the minimum bytes. A
            // thrown exception is only printed and leaves recorder as it was.
            minBufferSize = AudioRecord.getMinBufferSize(this.sampleRate ,AudioFormat.CHANNEL_IN_MONO,AudioFormat.ENCODING_PCM_16BIT);
            bufferSize = minBufferSize;
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    this.sampleRate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, minBufferSize * bufferMultiplier);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void releaseResources() {         //释放资源
        stopAndRelease();
        if (queue != null) {
            queue.clear();
        }
    }
    /**
     * Does nothing when recorder is already null, so repeated calls, as from stopAll and then
     * releaseResources, release the AudioRecord only once.
     */
    public final void stopAndRelease() {       // 停止并释放录音对象
        try {
            if (recorder != null) {
                stopRecording();
                recorder.release();
                recorder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true at once if already recording; otherwise it starts and reports whether the state
     * became recording. A null recorder, or an IllegalStateException such as an uninitialized
     * AudioRecord throws, gives false.
     */
    public final boolean startRecording() {   //开启录制
        try {
            if (recorder != null) {
                if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)
                    return true;
                try {
                    recorder.startRecording();
                    return (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING);
                } catch (IllegalStateException e) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Skips stop when the recorder is already stopped and swallows IllegalStateException, so it
     * can be called on a recorder in any state.
     */
    public final void stopRecording() {    //停止录制
        try {
            if (recorder != null && recorder.getRecordingState()
                    != AudioRecord.RECORDSTATE_STOPPED) {
                try {
                    recorder.stop();
                } catch (IllegalStateException e) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public void run() {
        // The monitor is held for all of run except inside wait, so a waker's synchronized block
        // runs only while this thread is parked.
        synchronized (this) {
            super.run();

            try {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

                while (true) {
                    // Queued blocks are dropped before waiting, so old audio is not decoded after
                    // a resume. An interrupt ends the loop only if stopped is already set;
                    // otherwise the thread carries on as if woken.
                    if (paused) {
                        if (queue != null)
                            queue.clear();
                        try {
                            this.wait();
                        } catch (InterruptedException e) {
                            if (stopped)
                                break;
                        }
                    }
                    if (stopped)
                        break;
                    int chunksize = bufferSize;     //剩余待读取长度
                    // Each block is a new array, so arrays already handed to the queue are never
                    // overwritten.
                    short[] sBuffer = new short[bufferSize];     //长度为缓冲区大小的short数组
                    int sbOffset = 0;       //offset
                    int chunk;      //最近一次读取的长度
                    do {
                        // A null recorder throws here, which ends run through the catch and the
                        // finally.
                        chunk = recorder.read(sBuffer, sbOffset, chunksize);

                        // The listed error codes and zero stop the block; any other result counts
                        // as samples read, and reading continues until the block is full.
                        if (chunk == AudioRecord.ERROR_INVALID_OPERATION ||
                                chunk == AudioRecord.ERROR_BAD_VALUE ||
                                chunk == 0) {
                            break;
                        }

                        chunksize -= chunk;
                        sbOffset += chunk;
                    }while (chunksize > 0);

                    // A block is queued only when the last read returned data, which happens only
                    // when the block filled; a block cut short by an error is dropped.
                    if (chunk > 0) {
                        queue.offer(sBuffer);

                    } else if (!paused && !stopped) {
                        // Recovery runs only while the thread is active. After release the
                        // recorder is null, so startRecording returns false and a new AudioRecord
                        // is built and started. The result of that start is not checked; the next
                        // failed read repeats the recovery.
                        stopAndRelease();
                        if (!startRecording()) {
                            stopAndRelease();
                            this.createRecorder();
                            startRecording();
                        }
                    }
                }
            } catch (Exception e) {
            	e.printStackTrace();
            } finally {
                releaseResources();
            }

        }



    }

    @Override
    public synchronized void start() {
        // Leaves the thread paused, so run waits until it is woken.
        super.start();

        stopped = false;
        paused = true;
    }

}
