/*
 * Start and stop contract that PollingWorker implements.
 */
package com.newland.mobjack_me30e.inner;

public interface Worker{
	void start();
	void stop();
}
