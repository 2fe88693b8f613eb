/*
 * Thread body that hands its AudioRecorder to the static AudioRecorder.runRecording routine.
 */
package com.newland.mobjack.inner;

public class PollRunnable implements Runnable {

	public final AudioRecorder recorder;

	public PollRunnable(AudioRecorder recorder) {
		this.recorder = recorder;
	}

	@Override
	public void run() {
		AudioRecorder.runRecording(recorder);
	}

}
