/*
 * Runs a SampleDecodeLoop on its own thread. The loop reaches the queue, the SwipeReader and both
 * flags through the static accessors below, and can check or clear the running flag. start
 * launches a thread only when not already running, and first joins any earlier thread. stop clears
 * running and waits briefly for the thread. The two flags are volatile because the calling thread
 * and the loop thread both read and write them.
 */
package com.newland.mobjack.inner;

public final class LormeZaPoller implements Lifecycle2 {
	private SampleQueue handler;
	/**
	 * Read and written through isDecoding and setDecoding; every successful start resets it to
	 * false.
	 */
	private volatile boolean detectDeviceChange = false;
	private volatile boolean running = false;
	private SwipeReader delegate = null;
	private Thread thread;

	public LormeZaPoller(SwipeReader delegate, SampleQueue handler) {
		this.handler = handler;
		this.delegate = delegate;
	}

	// Accessors used by the decode loop running on the poller thread
	public static void setDecoding(LormeZaPoller poller, boolean detectDeviceChange) {
		poller.detectDeviceChange = detectDeviceChange;
	}

	public static boolean isRunning(LormeZaPoller poller) {
		return poller.running;
	}

	public static SampleQueue getQueue(LormeZaPoller poller) {
		return poller.handler;
	}

	public static void setRunning(LormeZaPoller poller, boolean running) {
		poller.running = running;
	}

	public static boolean isDecoding(LormeZaPoller poller) {
		return poller.detectDeviceChange;
	}

	public static SwipeReader getSession(LormeZaPoller poller) {
		return poller.delegate;
	}

	@Override
	public void start() {
		// A second start while running does nothing, so at most one loop thread is started per
		// run.
		if (running) {
			return;
		}
		// Let a decode thread from an earlier run finish before another one is started.
		if (thread != null && thread != Thread.currentThread()) {
			try {
				thread.join();
			} catch (InterruptedException e) {
				// Restores the interrupt flag and returns without starting, leaving running false.
				Thread.currentThread().interrupt();
				return;
			}
		}

		running = true;
		detectDeviceChange = false;

		thread = new Thread(new SampleDecodeLoop(this));
		thread.start();
	}

	@Override
	public void stop() {
		try {
			if (running) {
				running = false;
				// Waits at most 30 ms; if the loop is still busy, stop returns anyway and the next
				// start joins that thread.
				thread.join(30L);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
