/*
 * Plays FSK-encoded data through a stereo AudioTrack on its own thread. play encodes bytes after a
 * run of leading silence, puts the data on the left channel and a continuous tone from makeTone on
 * the right, and queues the result on sampleQueue. run builds the track, then loops writing one
 * queued buffer, or the idle silenceBuffer when the queue is empty, so the track is always fed.
 * The thread starts paused and waits on its own monitor until resumePlayback. pause and
 * resumePlayback use lock and this monitor to keep the flag change in step with run's wait.
 */
package app.modem.thread;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import app.logqueue.SyncQueue;
import app.modem.config.DeviceConfig;
import app.modem.encode.FskEncoder;

import java.util.Objects;

/**
 * 播放录音线程
 */
public class PlaybackThread extends Thread {
    /**
     * 采样率
     */
	public int sampleRate = 44100;
    /**
     * 声道
     */
	public int channelCount = 2;
    /**
     * 输出声音流对象
     */
	public AudioTrack track = null;
    /**
     * 缓冲区大小
     */
	public int bufferSize = 0;

    /**
     * 播放线程是否停止
     */
	public boolean stopped = false;

	/**
	 * Interleaved stereo buffers waiting for run; releaseTrack clears it, dropping any data that
	 * has not been played.
	 */
	public SyncQueue<short[]> sampleQueue = null;
	/**
	 * 左声道声音
	 */
	public float leftVolume;
	/**
	 * 右声道声音
	 */
	public float rightVolume;
	/**
	 *最小声音
	 */
	public float minVolume;
	/**
	 * 最大声音
	 */
	public float maxVolume;

    public
	FskEncoder encoder = null;
	//真实发送数据左右声道叠加数据buffer,模拟单声道,交叉传输
	public short[] toneBuffer;
    public short[] silenceBuffer;

	/**
	 * Makes pause and resumePlayback wait for each other; run never takes this lock.
	 */
	public Object lock = null;
	public boolean paused;

	/**
	 * Starts paused, so run builds its track and then waits until resumePlayback. A null config
	 * throws NullPointerException.
	 */
	public PlaybackThread(DeviceConfig config)
    {
    	super();

    	Objects.requireNonNull(config);
    	sampleQueue = new SyncQueue<short[]>();
    	leftVolume = AudioTrack.getMaxVolume(); // 最大声音
    	rightVolume = AudioTrack.getMaxVolume(); // 最大声音
    	minVolume = AudioTrack.getMinVolume();
    	maxVolume = AudioTrack.getMaxVolume();

    	lock = new Object();
    	paused = true;
    	encoder = new FskEncoder();

    	// Holds the same samples as FskEncoder.oneStart, so makeTone repeats a one-bit waveform.
    	toneBuffer = new short[]{20000,32767, 32767, 32767, 32767, 32767, 32767, 32767,20000,-20000,-32767, -32767, -32767, -32767, -32767, -32767, -32767,-20000 };

    	readConfig(config);
    }

    /**
     * Sets the fixed 44100 Hz rate and the two channels that initTrack uses.
     */
    private void readConfig(DeviceConfig config){
        sampleRate = 44100;
        channelCount = 2;
    }


	/**
	 * The data samples go in even slots and the tone in odd slots, which is the left-then-right
	 * order of CHANNEL_OUT_STEREO frames; n input samples give 2n shorts.
	 */
	public short[] interleaveTone(short[] samples) {//声道交替
    	int i;
    	short[] result = new short[samples.length * 2];
    	short[] tone = makeTone(samples.length);
    	for (i = 0; i < samples.length; i++) {
    		result[2 * i] = samples[i];
    		result[2 * i + 1] = tone[i];
    	}
    	return result;
    }

	/**
	 * For 2 bytes the array holds 15000 zeros plus the 1444 samples from samplesFor, 16444 in all,
	 * before interleaving doubles it.
	 */
	public short[] encode(byte[] data) { //编码
    	int leadingSilence = 15000; // 数据前的静音采样数
    	short[] samples = new short[leadingSilence + this.encoder.samplesFor(data)];
    	int offset = 0;
    	offset = this.encoder.fillZeros(samples, offset, leadingSilence); //加载pcm
    	offset = this.encoder.encodeBytes(samples, offset, data, data.length);
        return samples;
    }

	/**
	 * Copies whole toneBuffer periods, then the first part of the table for the remainder. Length
	 * 40 with the 18-sample tone gives two full copies and 4 more samples; length 0 gives an empty
	 * array.
	 */
	public short[]  makeTone(int length) {  //按长度重复音调数据
    	int i, pos;
    	int repeat, remains;
		repeat = length / toneBuffer.length;
		remains = length % toneBuffer.length;
		short[] result = new short[length];
		pos = 0;
		for (i = 0; i < repeat; i++) {
			System.arraycopy(toneBuffer, 0, result, pos, toneBuffer.length);
			pos += toneBuffer.length;
		}
		if (remains > 0) {
			System.arraycopy(toneBuffer, 0, result, pos, remains);
		}
		return result;
    }

	/**
	 * Runs on the caller's thread. The queued buffer is played only when run next checks the
	 * queue, which happens only while the thread is not paused.
	 */
	public void play(byte[] data) {
    	short[] samples = encode(data);
    	// interleave the left and right channels
    	samples = this.interleaveTone(samples);
		this.sampleQueue.offer(samples);
    }

    //pause the playback thread
	public void pause() {
    	// paused is set under lock, so run stops the track and waits at its next loop check. The
    	// empty block on this then blocks until run has released the monitor by entering wait, or
    	// is not holding it, so pause returns only after playback has halted.
    	synchronized (lock) {
    		if (!paused) {
    			paused = true;
    			synchronized (this) {
    			}
    		}
    	}
    }
    //Resume a paused playback thread
	public void resumePlayback() {
		// Entering this monitor waits until run is inside wait (or has not started), so the notify is not
		// lost; paused is cleared only then, so a run still setting up its track goes on to wait first.
		synchronized (lock) {
			// Only a paused thread is woken; calling this while playing does nothing.
			if (paused) {
				synchronized (this) {
					paused = false;
					notify();
				}
			}
		}
	}

    @Override
	public void finalize() {
        try {
			super.finalize();
		} catch (Throwable e) {
		}
    }

	public void initTrack()     //Build AudioTrack resources
    {
        // Raises the priority of the playback thread, because initTrack is called from run.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

        // getMinBufferSize gives a size in bytes for stereo 16-bit output; the track is given
        // channelCount times that.
        bufferSize=AudioTrack.getMinBufferSize(this.sampleRate, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        this.track = new AudioTrack(AudioManager.STREAM_MUSIC, this.sampleRate, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * this.channelCount, AudioTrack.MODE_STREAM);

    	try {
    		// A failed play is ignored here; after each wake, run starts the track again if it is
    		// not playing.
    		this.track.play();
    	}catch(IllegalStateException e) {
    		// ignore
    	}
        // The track starts at minimum volume; run restores leftVolume and rightVolume when
        // playback resumes.
        this.track.setStereoVolume(minVolume, minVolume); //最小声音

        //Create silence buffer with audio

    	short[] silence = new short[10240];
        // The idle buffer is 10240 zero samples interleaved with the tone, so while idle the left
        // channel is silent and the right carries the tone. Only the interleaved version from the
        // next assignment is kept.
        encoder.fillZeros(silence, 0, silence.length);
            this.silenceBuffer = silence;
        silenceBuffer = interleaveTone(silence);
    }

    //Release AudioTrack resources
	public void releaseTrack() {
    	// Stops the track only if it is not already stopped, then releases it. The field is set to
    	// null, so a second call leaves the track alone.
    	if (this.track != null) {
    		if (this.track.getPlayState() != AudioTrack.PLAYSTATE_STOPPED)
    			this.track.stop();
    		this.track.release();
    		this.track = null;
    	}
    	if (this.sampleQueue != null) {
    		this.sampleQueue.clear();
    	}
    }

    @Override
    public void run() {
    	short[] samples;
        // The monitor is held for the whole of run and released only inside wait, which pause and
        // resumePlayback rely on.
        synchronized (this) {
        	try {
                this.initTrack();
                // Resumed before run took the monitor: no wait follows, so restore the volume here.
                if (!paused)
                    track.setStereoVolume(leftVolume, rightVolume);
                while(true) {
                    // A paused thread stops the track and waits; an interrupt also ends the wait.
                    // After any wake, the track is restarted if it is not playing and the volume
                    // is restored.
                    if (paused) {
                        if (track != null)
                            track.stop();
                        try {
                            this.wait();
                        } catch (InterruptedException e) {}
                        if (track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                        	try {
                        		track.play();
                        	}catch (IllegalStateException e) {
                        	}
                        }
                        track.setStereoVolume(leftVolume, rightVolume);
                    }
                    // stopped is checked only after the pause branch, so a paused thread must be
                    // resumed or interrupted before it can exit.
                    if (stopped)
                        break;
                    samples = null;
                    int size;
                    // The size is read under the queue's monitor, and poll is called only when
                    // something is queued.
                    synchronized (sampleQueue) {
                        size = sampleQueue.items.size();
                    }
                	if (size > 0)
                		samples  = sampleQueue.poll(1L);

                    // An empty queue plays silenceBuffer to keep the track fed; queued data is
                    // written only after the track is flushed.
                    if (samples == null) {
                        samples = silenceBuffer;
                    } else
                    	track.flush();
                	// In stream mode write blocks until the samples are queued, so the loop runs
                	// at the playback rate.
                	if (samples != null && samples.length > 0)
                    track.write(samples, 0, samples.length);
                }
            } catch (Exception e) {

            } finally {
                // Any exception ends the loop without a report, and the track is always released.
                this.releaseTrack();
            }

        }
    }

    @Override
    public synchronized void start() {
        super.start();

        stopped = false;
    }





}
