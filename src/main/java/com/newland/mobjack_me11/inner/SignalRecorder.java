/*
 * Owns the recording thread. start launches one RecordingTask over the shared SampleBuffer; stop
 * clears running and waits for that thread to end. The static accessors let RecordingTask read and
 * set this recorder's flags.
 */
package com.newland.mobjack_me11.inner;

/**
 * 录音器。
 */
public final class SignalRecorder {
	
	/**
	 * volatile because the recording thread polls this flag while other threads clear it.
	 */
	private volatile boolean running		= false;
	private boolean collecting	= false;
    private SampleBuffer buffer;
    private Thread thread;
    private SignalDriver driver	= null;
    
	public SignalRecorder(SignalDriver driver, SampleBuffer buffer) {
		super();
		this.buffer = buffer;
		this.driver	= driver;
	}

	public static void setCollecting(SignalRecorder recorder, boolean collecting) {
		recorder.collecting = collecting;
	}

	public static boolean isRunning(SignalRecorder recorder) {
		return recorder.running;
	}

	public static SampleBuffer getBuffer(SignalRecorder recorder) {
		return recorder.buffer;
	}

	public static void setRunning(SignalRecorder recorder, boolean running) {
		recorder.running = running;
	}

	public static boolean isCollecting(SignalRecorder recorder) {
		return recorder.collecting;
	}

	public static SignalDriver getDriver(SignalRecorder recorder) {
		return recorder.driver;
	}

	public void start() {
		// A second start while running is ignored, so only one RecordingTask thread exists at a
		// time.
		if (running)
			return;
		running		= true;
		collecting	= false;
		thread	= new Thread(new RecordingTask(this));
    	thread.start();
	}

	public void stop() {
		try {
			if (running) {
				running = false;
				// This waits until the task, possibly still in its 50 ms sleep, checks running
				// again and its thread ends.
				thread.join();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
