/*
 * Runnable that calls AudioDataSender.triggerPlayback with the sender given at construction.
 */
package com.newland.mobjack.inner;

public class ReaderTaskRunner implements Runnable{
	public final AudioDataSender sender;
	public ReaderTaskRunner(AudioDataSender sender)
	{
		this.sender = sender;
	}
	
	public void run()
	{
		AudioDataSender.triggerPlayback(this.sender);
	}
}
