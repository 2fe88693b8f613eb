package com.newland.mobjack.inner;

public class PollRunnable implements Runnable {

	public final AudioRecorder task;

	public PollRunnable(AudioRecorder params) {
		task = params;
	}

	@Override
	public void run() {
		AudioRecorder.runRecording(task);
	}

}
