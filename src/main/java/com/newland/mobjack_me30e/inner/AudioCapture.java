/*
 * Records mono 16-bit PCM from the microphone at 44100 Hz on its own thread, smooths each block of
 * samples and hands it to the shared SampleQueue for whatever consumes it. start creates a thread
 * running AudioCaptureTask, which calls runCapture and so recordLoop, and the loop keeps reading
 * while running is true. stop clears that flag and waits up to a second for the thread. Recorder
 * failures go to the SwipeReader through onCommandResult, and when its isSupported() returns true
 * the queued samples are also written to a timestamped log file.
 */
package com.newland.mobjack_me30e.inner;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.text.format.Time;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

public final class AudioCapture{
	/**
	 * Used for the recorder and for sizing: a read asks for sampleRate/20 = 2205 samples, and the
	 * buffer floor is sampleRate/5 = 8820.
	 */
	public final int sampleRate = 44100;
	
	private Thread recordThread;
	/**
	 * Becomes true in start, before the recording thread runs, and false again on stop or when
	 * the thread leaves recordLoop.
	 */
	private volatile boolean  running = false;
	/**
	 * Shared with the consumer; it is cleared once it holds more than QUEUE_OVERFLOW blocks.
	 */
	private SampleQueue queue;
	private SwipeReader callback;
	private String logDir = null;
	
	public AudioCapture(SwipeReader cb, SampleQueue q){
		queue = q;
		callback = cb;
		logDir = cb.getStoragePath();
	}
	public static void runCapture(AudioCapture capture){
		capture.recordLoop();
	}
	public void start(){
		// The flag is set before the thread starts, so a second start right after this one returns
		// here.
		if(isRunning())
			return;
		running = true;
		recordThread = new Thread(new AudioCaptureTask(this));
		recordThread.setPriority(Thread.NORM_PRIORITY);
		recordThread.start();
	}
	/**
	 * Only asks the loop to end; the loop sees the cleared flag after its current read or sleep,
	 * and the join gives up after 1000 ms.
	 */
	public void stop(){
		synchronized(this) {
			if (running) {
				running = false;
			}
			try {
				if(recordThread.isAlive())
					recordThread.join(1000);
			} catch (Exception e) {
			}
		}
	}
	public boolean isRunning(){
		return running;
	}
	// flattens one-sample (rest == 3) or two-sample (rest == 4) spikes at zero crossings
	private static void smoothSamples(short[] samples, int rest){
		if (rest < 3)
			return;
		if (rest == 3){
			for(int i =1;i<samples.length-1;i++){
				if(samples[i-1]<0&&samples[i]>0&&samples[i+1]<=0){
					samples[i] = (short) ((samples[i-1] + samples[i+1])/2);
					i++;
				}else if (samples[i-1]>0&&samples[i]<0&&samples[i+1]>=0){
					samples[i] = (short) ((samples[i-1] + samples[i+1])/2);
					i++;
				}
			}
		}else if (rest == 4){
			for(int i =1;i<samples.length-2;i++){
				if (samples[i-1]<0&&samples[i]>0&&samples[i+1]>0&&samples[i+2]<=0){
					samples[i] = (short)((samples[i-1]+samples[i+2])/2);
					samples[i+1] = samples[i];
					i += 2;
				}else if (samples[i-1]>0&&samples[i]<0&&samples[i+1]<0&&samples[i+2]>0){
					samples[i] = (short)((samples[i-1]+samples[i+2])/2);
					samples[i+1] = samples[i];
					i += 2;
				}
			}
		}
	}

	/**
	 * Built afresh each time the loop starts, and released in the finally block.
	 */
	public AudioRecord recorder = null;
    // body of the recording thread
    private void recordLoop(){
        int bufferSize = 0;
        int sample = 0;
        int count = 0;
        FileOutputStream fos = null;
        if(callback.isSupported()) {
            try {
                System.out.println(logDir);
                File file = new File(logDir);
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        System.err.println("Create Dir error");
                    }
                }
                Time time = new Time();
                time.setToNow();
                // Time.month counts from zero, hence the +1; any file of the same name is replaced
                // and then opened for appending.
                file = new File(logDir + "/" + Build.MODEL + "_" + String.format("%04d-%02d-%02d_%02d-%02d-%02d", time.year, time.month + 1, time.monthDay, time.hour, time.minute, time.second) + ".log");
                if (file.exists())
                    file.delete();
                file.createNewFile();
                System.out.println(file.getAbsolutePath());
                fos = new FileOutputStream(file, true);
            } catch (Exception e1) {
                // A failure here leaves fos null, so capture goes on without a log.
                e1.printStackTrace();
            }
        }
        try{
            bufferSize = AudioRecord.getMinBufferSize(sampleRate,AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // bufferSize is in bytes; it is kept at 8820 or more and then doubled, so it is at
            // least 17640.
            if(bufferSize < (sampleRate/5))
                bufferSize = sampleRate/5;
            bufferSize = bufferSize*2;
            if(recorder != null && recorder.getState()!=AudioRecord.STATE_UNINITIALIZED)
                recorder.release();
            recorder = new AudioRecord (MediaRecorder.AudioSource.MIC ,sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            // wait for the recorder to finish initializing
            for (count = 0;count < 5 ;count++) {
                if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                    break;
                }
                try {
                    Thread.sleep(50);
                } catch (Exception e) {
                }
            }
            // After five checks about 50 ms apart the recorder is still not ready; the finally
            // block still releases it.
            if(recorder.getState() != AudioRecord.STATE_INITIALIZED){
                callback.onCommandResult(MsrError.AUDIO_RECORD_INIT_ERROR);
                return;
            }
            recorder.startRecording();

            // Holds the last four samples of the previous block; it starts as zeros, so the first
            // block is led by four zero samples.
            short[] patch =  new short[4];
            // Slots 0 to 3 are kept for the carried tail, and the read fills from index 4.
            short[] data = new short[sampleRate/20+4];
            int rest;
            byte[] buf = null;

            while(running){
                Thread.sleep(5);
                rest = recorder.read(data, 4, data.length - 4);
                // A read of zero or an error code counts as a failure; once more than five come in
                // a row, each further one reports AUDIO_RECORD_ERROR, until a good read resets the
                // count.
                if(rest<=0){
                    sample++;
                    if(sample>5){
                        callback.onCommandResult(MsrError.AUDIO_RECORD_ERROR);
                    }
                    continue;
                }
                // Order matters: prepend the previous tail, smooth, queue all but the last four
                // samples read, then keep those four as the next tail. This lets them be smoothed
                // with the next block before they are queued. A short read yields a shorter block.
                System.arraycopy(patch, 0,        data, 0, 4);
                // A full read uses data as it is; a read of 1000 samples gives a 1004-sample copy
                // and a 1000-sample output.
                short[] block = (rest == data.length - 4) ? data : Arrays.copyOf(data, rest + 4);
                smoothSamples(block,3);
                smoothSamples(block,4);
                // A new array each time, since the queue keeps it while data is reused on the next
                // read.
                short[] newSample = new short[block.length-4];
                System.arraycopy(block, 0, newSample, 0, block.length-4);
                System.arraycopy(block, block.length-4, patch, 0, 4);
                // 50 full blocks of 2205 samples are about 2.5 s of audio; older unread blocks are
                // dropped rather than letting the queue grow.
                if(queue.size()>QUEUE_OVERFLOW){
                    System.out.println("Incoming Queue full!, Clear It!\n");
                    queue.clear();
                }
                queue.enqueue(newSample);
                if(fos != null){
                    // Blocks may be shorter after a partial read, so the log buffer is resized
                    // whenever the block length changes.
                    if(buf == null || buf.length != newSample.length*2)
                        buf = new byte[newSample.length*2];
                    try{
                        for(int i=0;i<newSample.length;i++){
                            // Low byte first, so the sample -2 (0xFFFE) is written as 0xFE then
                            // 0xFF.
                            buf[i*2] = (byte)(newSample[i]&0xFF);
                            buf[i*2+1] = (byte)(newSample[i]>>>8);
                        }
                        fos.write(buf);
                        fos.flush();
                    }catch(Exception ex){
                        // A write failure closes the log and stops logging, but capture continues.
                        ex.printStackTrace();
                        try {fos.close();} catch (Exception e) {}
                        fos = null;
                    }
                }
                sample = 0;
                Thread.sleep(10);
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            // Cleared here too, so an exit for any reason lets start launch a new thread.
            running = false;
            if(recorder!=null){
                try{
                    if(recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)
                        recorder.stop();
                }catch(Exception e){
                    System.err.println("unexcept recorder status!");
                    e.printStackTrace();
                }
                recorder.release();
            }
            if(fos != null){
                try{
                    fos.close();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
	}

    private static final int QUEUE_OVERFLOW = 50;
}
