/*
 * Runnable given to the recording thread; it only calls AudioCapture.runCapture.
 */
package com.newland.mobjack_me30e.inner;

public class AudioCaptureTask implements Runnable{
	public final AudioCapture capture;
	public AudioCaptureTask(AudioCapture capture){
		this.capture = capture;
	}
	@Override
	public void run() {
		AudioCapture.runCapture(capture);
	}
}
