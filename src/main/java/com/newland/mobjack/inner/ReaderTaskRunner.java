package com.newland.mobjack.inner;

public class ReaderTaskRunner implements Runnable{
	public final AudioDataSender task;
	public ReaderTaskRunner(AudioDataSender sender)
	{
		this.task = sender;
	}
	
	public void run()
	{
		AudioDataSender.triggerPlayback(this.task);
	}
}
