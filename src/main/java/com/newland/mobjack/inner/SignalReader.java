/*
 * Owns the flags, queue and listener that SignalCollector reads through the static accessors.
 * start sets running and launches a new collector thread, and stop clears running and waits
 * briefly for that thread. hasPreamble and hasTailSignal apply the same edge count, one forward
 * from the start of a chunk and one backward from its end: a half-wave counts when its peak passes
 * ±threshold, and more than 5 such counts mean signal is present.
 */
package com.newland.mobjack.inner;

import com.newland.mobjack.NativeMD;

public final class SignalReader extends NativeMD implements Lifecycle2
{
/**
 *
 * <Code>SignalReader</Code>
 * <b>Description: </b>
 * Pre-sample detecting and packets collector
 *
 */
	private boolean running = false;
	/**
	 * Set by the collector when a preamble is seen, and cleared after each decode attempt.
	 */
	private boolean triggered = false;
	private SampleQueue queue;
	private Thread worker;
	private SwipeReader listener = null;

//***********************************************//
    /**
     * Constructor
     */
	public SignalReader(SwipeReader swipeReader, SampleQueue sampleQueue)
	{
		queue = sampleQueue;
		listener = swipeReader;
	}
	
	/**
	 * Chunks shorter than 1000 samples are never a preamble, and the scan stops early if no strong
	 * half-wave appears within the first 500 samples.
	 */
	public static boolean hasPreamble(short[] samples, int offset, int length, short threshold)
	{
		if(length < 1000)
		{
			return false;
		}
		int preambles = 0;
		short previousPeek = 0;
		for(int j = offset; j < (offset + length); j++)
		{
			if(previousPeek >= 0)
			{
				if(samples[j] >= 0)
				{
					if(previousPeek < samples[j])
						previousPeek = samples[j];
				}
				else
				{
					if(previousPeek > threshold)
						preambles++;
					previousPeek = samples[j];
				}
			}
			else
			{
				if(samples[j] <= 0)
				{
					if(previousPeek > samples[j])
						previousPeek = samples[j];
				}
				else
				{
					if(previousPeek < -threshold)
						preambles++;
					previousPeek = samples[j];
				}
			}
			
			//needless to wait for a sound
			if(preambles == 0 && (j - offset) > 500)
				break;
		}
			return preambles > 5;
	}
	
	/**
	 * Same test as hasPreamble but scanning back from the last sample, so it reports whether the
	 * chunk still ends in signal.
	 */
	public boolean hasTailSignal(short[] samples, int offset, int length, short threshold)
	{
		int loop = 0;
		if(length < 1000)
		{
			return false;
		}
		int count = 0;
		short previousPeek = 0;
		
		for(int j = offset + length - 1; j >= offset; j--)
		{
			if(previousPeek >= 0)
			{
				if(samples[j] >= 0)
				{
					if(previousPeek < samples[j])
						previousPeek = samples[j];
				}
				else
				{
					if(previousPeek > threshold)
						count++;
					previousPeek = samples[j];
				}
			}
			else
			{
				if(samples[j] <= 0)
				{
					if(previousPeek > samples[j])
						previousPeek = samples[j];
				}
				else
				{
					//Down Edge
					if(previousPeek < -threshold)
						count++;
					previousPeek = samples[j];
				}
			}
			
			//needless to wait for a sound
			loop++;
			if(count == 0 && loop > 500)
				break;
		}
		
		return count > 5;
	}
	
	@Override
	public void start()
	{
		running = true;
		triggered = false;
		
		// Each call creates a new collector thread.
		worker = new Thread(new SignalCollector(this));
		worker.start();
	}
	
	@Override
	public void stop()
	{
		try
		{
			if (running)
			{
				running = false;
				// Waits at most 30 ms; the collector notices the cleared flag only after its 50 ms
				// sleep, so it may still be running when stop returns.
				worker.join(30);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static boolean isRunning(SignalReader reader)
	{
		return reader.running;
	}

	public static SampleQueue getQueue(SignalReader reader)
	{
		return reader.queue;
	}

	public static SwipeReader getListener(SignalReader reader)
	{
		return reader.listener;
	}
	public static boolean isTriggered(SignalReader reader)
	{
		return reader.triggered;
	}
	public static void setTriggered(SignalReader reader, boolean state)
	{
		reader.triggered = state;
	}
}
