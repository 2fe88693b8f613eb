/*
 * Runs a SignalDecodeTask on its own thread over the shared SampleQueue. The running and pending
 * flags are volatile because that task reads and writes them from its thread through the static
 * accessors here.
 */
package com.newland.mobjack_me30e.inner;

public final class PollingWorker implements Worker{

	private SampleQueue queue;
	private Thread thread;
	private volatile boolean running;
	private volatile boolean pending;
	private SwipeReader callback;
	public PollingWorker(SwipeReader cb, SampleQueue q){
		running = false;
		pending = false;
		callback = null;
		queue = q;
		callback = cb;
	}
	// accessors used by SignalDecodeTask
	public static void setPending(PollingWorker worker, boolean pending){
		worker.pending = pending;
	}
	public static boolean isRunning(PollingWorker worker){
		return worker.running;
	}
	public static SampleQueue getQueue(PollingWorker worker){
		return worker.queue;
	}
	public static void setRunning(PollingWorker worker, boolean running){
		worker.running = running;
	}
	public static boolean isPending(PollingWorker worker){
		return worker.pending;
	}
	public static SwipeReader getCallback(PollingWorker worker){
		return worker.callback;
	}
	@Override
	public void start(){
		if(running)
			return;
		// Let a decode thread from an earlier run finish before another one is started.
		if(thread != null && thread != Thread.currentThread()){
			try {
				thread.join();
			} catch(InterruptedException e){
				Thread.currentThread().interrupt();
				return;
			}
		}
		running = true;
		pending = false;

		thread = new Thread(new SignalDecodeTask(this));
		thread.start();
	}
	@Override
	public void stop(){
		try {
			if (running) {
                running = false;
                thread.join(30);
            }
		} catch(Exception e){
			e.printStackTrace();
		}
	}
}
