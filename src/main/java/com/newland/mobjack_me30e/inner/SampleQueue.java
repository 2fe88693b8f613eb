/*
 * First-in, first-out store of short sample buffers: enqueue appends, poll removes the oldest or
 * returns null when empty, and enqueue, poll and clear hold both the object monitor and a private
 * lock.
 */
package com.newland.mobjack_me30e.inner;

import java.util.ArrayList;
import java.util.List;

public final class SampleQueue {

	public SampleQueue() {
		queue = new ArrayList();
		lock = new Object();
	}

	public synchronized void enqueue(short[] sampleBuffer) {
		synchronized (lock) {
			queue.add(sampleBuffer);
			return;
		}
	}

	/**
	 * Removes and returns the oldest buffer, or null if the queue is empty.
	 */
	public synchronized short[] poll() {
		short[] sampleBuffer = null;

		synchronized (lock) {
			if (queue.isEmpty()) {
			} else {
				// Removing index 0 shifts the remaining buffers, so each poll costs time in
				// proportion to the queue length.
				sampleBuffer = (short[]) queue.remove(0);
			}
		}

		return sampleBuffer;
	}

	public synchronized void clear() {
		synchronized (lock) {
			queue.clear();
			return;
		}
	}

	public synchronized int size() {
		return queue != null ? queue.size() : 0;
	}

	private List queue;
	private Object lock;

}
