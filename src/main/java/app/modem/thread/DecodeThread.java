/*
 * Pulls raw sample blocks from a RecordThread, runs them through the configured Decode and hands
 * each finished frame to its own queue for takeBytes. start launches this thread, then creates the
 * recorder if needed and starts it; the recorder stays paused until wakeRecorder resumes it. run
 * primes the decoder with processInput and feeds one block at a time into the shared SampleBuffer.
 * A completed frame is copied out before the decoder is primed again and the buffer reset; an
 * error only primes and resets. However run leaves its loop, stopAll shuts the recorder down.
 */
package app.modem.thread;

import android.support.v4.media.session.AppHelpers;

import app.logqueue.FileLog;
import app.logqueue.SyncQueue;
import app.modem.config.DeviceConfig;
import app.modem.decode.SampleBuffer;

import com.fenvetix.lormeza5.decode.Decode;

import java.util.Date;

import android.util.Log;

public class DecodeThread extends Thread {
	public RecordThread recorder = null;  // 录音线程
    public DeviceConfig config; // 解码设备配置
    public Decode decoder; // 解码类
    /**
     * Holds decoded frames, each a new array of exactly inputMark bytes, until takeBytes removes
     * them; stopAll clears it.
     */
    public SyncQueue<byte[]> queue = new SyncQueue<byte[]>();
    public SampleBuffer buffer;
    public Decode.DecodeState state;
    public boolean stopped = false;

    public DecodeThread(DeviceConfig config) {
        super();

        this.buffer = new SampleBuffer();
        this.config = config;
        decoder = config.createDecoder();
    }

    /**
     * Reads the next decoded frame from queue, waiting up to timeout as SyncQueue.poll handles it.
     */
    public byte[] takeBytes(Long timeout) {
        return queue.poll(timeout);    // 消息队列
    }

    public void wakeRecorder() {
        if (recorder != null) {  // 恢复录音线程
            // notify needs the recorder's monitor. RecordThread.run keeps that monitor except
            // while in wait, so this block waits until the recorder is parked or not yet running.
            synchronized (recorder) {
                boolean wakeResult = true;
                recorder.paused = false;
                long timeout = recorder.waitTimeoutMillis;

                // When the recorder has no AudioRecord yet, startRecording returns false, so this
                // branch is also where the AudioRecord is first created.
                if (!recorder.startRecording()) {
                    wakeResult = false;
                    recorder.stopAndRelease();
                    Date start = new Date();
                    do {
                        recorder.stopAndRelease();
                        recorder.createRecorder();
                        if (recorder.startRecording()) {
                            wakeResult = true;
                            break;
                        }
                    } while ((new Date()).getTime() - start.getTime() < timeout && recorder.stopped == false);
                }

                // The 100 ms sleep runs while this thread still holds the recorder's monitor, so
                // the woken recorder resumes reading only after it.
                if (wakeResult) {
                    recorder.notify();
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }

    /**
     * Both flags are set before the interrupt, so the recorder's wait ends with stopped already
     * true and its run breaks out. The recorder's own finally releases again, and stopAndRelease
     * skips a recorder that is already null.
     */
    public final void stopAll() {
        if (recorder != null) {
            recorder.paused = true;
            recorder.stopped = true;
            recorder.stopAndRelease();
            recorder.interrupt();
        }
        if (queue != null) {
            queue.clear();
        }
        if (buffer != null)
            buffer.reset();
    }

    @Override
	public void finalize() throws Throwable
    {
           super.finalize();
    }

    @Override
    public void run() {
        synchronized (this) {
            super.run();

            try {
                // processInput with the config readies the decoder for a new frame; it is called
                // again after every complete or failed frame.
                if (decoder != null)
                    decoder.processInput(config);
                short[] input;

                // stopped is checked only between blocks. The poll is given Long.MAX_VALUE as its
                // timeout, so the loop waits for the recorder's next block.
                while (!stopped && (input = recorder.queue.poll(Long.MAX_VALUE)) != null) {
                    FileLog.writeBytes("recordQueue.pcm",AppHelpers.shortsToBytes(input));
                    // Points the buffer at the new block and rewinds readPos so the decoder's step
                    // reads it from the start.
                    buffer.samples = input;
                    buffer.sampleCount = input.length;
                    buffer.readPos = 0;
                    state = decoder.step(buffer);

                    switch (state) {
                        case DECODE_COMPLETE:
                        	// Only the first inputMark bytes are copied, so the queued array does
                        	// not share frameBuffer with the buffer that is reset below.
                        	byte[] rawData = buffer.frameBuffer; // 帧数据缓存
                        	int ra = buffer.inputMark; // 数据包长度
                        	byte[] data = new byte[ra];
                        	System.arraycopy(rawData, 0, data, 0, ra);
                        	queue.offer(data);
                            decoder.processInput(config);
                            buffer.reset();
                            for (byte d : data) {
                            }
                            break;
                        case DECODE_ERROR:
                            decoder.processInput(config);
                            buffer.reset();
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                Log.e("DecodeThread", "decode thread ended by exception", e);
            } finally {
                stopAll();
            }
        }
    }

    @Override
    public synchronized void start() {
        super.start();

        stopped = false;
        if (recorder == null)
            recorder = new RecordThread(this.config);
        recorder.start();
    }

}
