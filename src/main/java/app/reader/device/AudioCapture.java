/*
 * Wraps a mono 16-bit microphone AudioRecord and runs a capture loop on whichever thread executes
 * run(). startRecording must succeed first, since run reads from the recorder unconditionally.
 * Each pass reads 200 samples and hands them to the native driver only while the paused flag is
 * set. pause and resume toggle that flag under lock, and clearing running ends the loop, after
 * which run stops and releases the recorder.
 */
package app.reader.device;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import cn.com.fmsh.cube.util.os.CubeDriverJni;

//包装AudioRecord
public class AudioCapture implements Runnable {
    public int sampleRate = 44100;
    public AudioRecord recorder;
    /**
     * Volatile so that another thread clearing it, as DeviceReader.powerOff does, is seen by the
     * loop.
     */
    public volatile boolean running = true;
    /**
     * Guards paused between the capture thread and callers of pause and resume.
     */
    public Object lock = new Object();
    public boolean paused = false;

    public AudioCapture(int sampleRateInHz) {
        // Accepts 4000 to 48000 Hz inclusive; e.g. 8000 is kept, while 3999 throws.
        if (sampleRateInHz >= 4000 && sampleRateInHz <= 48000) {
            this.sampleRate = sampleRateInHz;
        } else {
            throw new IllegalArgumentException(sampleRateInHz + "Hz is not a supported sample rate.");
        }
    }

    public final int startRecording() {
        // The buffer is four times the minimum size.
        int i = AudioRecord.getMinBufferSize(this.sampleRate, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // If the AudioRecord constructor rejects the parameters, recorder stays null and -1 is
        // returned.
        this.recorder = null;

        try {
            this.recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, this.sampleRate, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, i * 4);
            return 0;
        } catch (IllegalArgumentException e1) {
            return -1;
        }
    }

    public void pause() {
        synchronized (this.lock) {
            this.paused = true;
        }
    }


    public void resume() {
        synchronized (this.lock) {
            this.paused = false;
        }
    }

    public void run() {
        CubeDriverJni cubeDriverJni = CubeDriverJni.a();
        while (this.running) {
            //一次读取200个shorts，对应400个字节
            short[] buffer = new short[200];
            // A fresh array each pass means a buffer already pushed to the driver is never
            // overwritten by the next read.
            this.recorder.read(buffer, 0, buffer.length);
            boolean pause = false;
            synchronized (this.lock) {
                //用来标志是否在等待发送回应
                pause = this.paused;
            }

            if (pause) {
                cubeDriverJni.pushData(buffer);
            }
        }
        // Runs once the loop exits, releasing the microphone and dropping the reference.
        if (this.recorder != null) {
            this.recorder.stop();
            this.recorder.release();
            this.recorder = null;
        }
    }


}
