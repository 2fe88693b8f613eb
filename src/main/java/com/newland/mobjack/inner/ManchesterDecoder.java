/*
 * Decodes two-level audio samples into byte frames by measuring the spacing of zero crossings (or
 * quarter-peak crossings). decodeManchester runs decodeFrames with threshold mode 0 and, failing
 * that, mode 1. Each pass of decodeFrames asks findCycle for a run of at least 20 regular
 * half-waves, and buildCycle turns their average width into timing windows. The edges after that
 * run are turned into bits by a two-state loop, and processBits packs the bits into a checked
 * frame stored in a ManchesterResult. The static thresholds, set once per device model, are shared
 * by every method here.
 */
package com.newland.mobjack.inner;

import com.newland.mobjack_me30e.inner.Crc8;
import android.os.Build;

public final class ManchesterDecoder{
	/**
	 * A sample must rise above this level or fall below lowThreshold to count as signal; both
	 * fields are public static, so the values the initializer picks apply to all callers.
	 */
	public static short highThreshold = 2000;
	public static short lowThreshold = -2000;
	//accepted half-wave widths, indexed by level
	private static final int[][] waveWidthBounds = new int[][]{{3, 7}, {14, 28}};
	public static String cachedModel = null;
	/**
	 * When true, intermediate widths, peaks and decoded bits are printed to standard output.
	 */
	public static boolean debug = false;
	
static{
	// Runs once at class load: some model prefixes and suffixes raise both limits to ±10000, and
	// every other model keeps ±2000.
	String model = Build.MODEL;
	if(model != null)
	{
		if(model.startsWith("GT-S5830"))
		{
			highThreshold = 10000;
			lowThreshold = -10000;
		}
		else if(model.startsWith("MI-ONE"))
		{
		    highThreshold = 2000;
		    lowThreshold = -2000;
		}
		else if(model.endsWith(" V760"))
		{
			highThreshold = 10000;
			lowThreshold = -10000;
		}
	}
}

/**
 * Level at which a half-wave is taken to have ended: mode 1 uses a quarter of the current peak
 * with the opposite sign (peak 8000 gives -2000, so a positive half-wave ends only below -2000),
 * and any other mode uses zero.
 */
private static int threshold(short peek, int mode)
{
	switch (mode) 
	{
	default:
		return 0;
	case 1:
		return -peek / 4;
	}
}

/**
 * Tries the narrow width bounds (level 0) first and the wide ones (level 1) only if the first scan
 * found no run; the result is a start index, or a negative value if both failed.
 */
public static int decodeSignal(short[] samples, int start, int end)
{
	int state = scanWaves(samples, start, end, 0);
	if(state < 0)
	{
		state = scanWaves(samples, start, end, 1);
	}
	
	return state;
}
/**
 * From each sample past a threshold, follows alternating half-waves until one fails the checks,
 * then resumes scanning after it; returns the index where a run of more than 10 good half-waves
 * began, otherwise -1 - noise, which is always negative.
 */
public static int scanWaves(short[] samples, int start, int end, int level)
{
	short previousPeek = samples[0];
	int noise = 0;
	int i = start;
	for(; i < end; i++)
	{
		if(samples[i] > highThreshold || samples[i] < lowThreshold)
		{
			//当前幅值高于阀值，增加一项波形标签.
			short peek = samples[i];
			int step = i;
			int waveWidth = 0;//当前识别拍宽度计数
			int lastLowPeek = 0;
			int lastHighPeek = 0;
			int waveCount = 0;
			for(; step < end; step++)
			{
				if(peek > 0)
				{
					if(samples[step] >= 0)
					{
						if(peek < samples[step])
							peek = samples[step];
						waveWidth++;
					}
					else
					{
						//当前是一个下降边沿
						if(peek > highThreshold){noise++;}
						// A half-wave is rejected if its width is outside the level's bounds (3..7
						// samples at level 0), if its peak is inside the threshold, or if its peak
						// is not above half of the previous positive peak.
						if(waveWidth < waveWidthBounds[level][0] || waveWidth > waveWidthBounds[level][1]
								|| peek <= highThreshold || peek <= lastHighPeek)
						{
							break;
						}
						waveCount++;
						// Halving the stored peak lets the amplitude decay by up to half from one
						// wave to the next before the run is rejected.
						lastHighPeek = peek / 2;
						peek = samples[step];
						waveWidth = 0;
					}
				}
				else
				{
					if(samples[step] <= 0){
						if(peek > samples[step])
							peek = samples[step];
						waveWidth++;
					}
					else
					{
						//当前是一个上升边沿
						if(peek < lowThreshold){noise++;}
						if(waveWidth < waveWidthBounds[level][0] || waveWidth > waveWidthBounds[level][1]
								|| peek >= lowThreshold || peek >= lastLowPeek)
						{
							break;
						}
						waveCount++;
						lastLowPeek = peek / 2;
						peek = samples[step];
						waveWidth = 0;
					}
				}
				// The returned value is the index where the run started, not the index where the
				// 11th half-wave ended.
				if(waveCount > 10)
				{
					return i;
				}
			}
			// The outer i++ then moves one sample past the half-wave that broke the run.
			i = step;
		}
	}
	
	return -1 - noise;
}
/**
 * Like scanWaves, but the lead-in counts as found only when a half-wave longer than the upper
 * bound follows at least 20 accepted ones with a strong peak; returns the timing of the lead-in,
 * or null.
 */
private static CycleTiming findCycle(short[] samples, int i, int end, int thresholdMode, int level)
{
	for (; i < end; i++) 
	{
		if ((samples[i] > highThreshold) || (samples[i] < lowThreshold)) 
		{
			short peek = samples[i];
			int step = i;
			int waveWidth = 0;
			int waveCount = 0;
			int lastLowPeek = 0;
			int lastHighPeek = 0;
			int sumWidth = 0;
			for (; step < end; step++) {
				if (peek > 0) 
				{
					if (samples[step] >= threshold(peek, thresholdMode)) 
					{
						if (peek < samples[step])
							peek = samples[step];
					}
					else
					{
						//当前是一个下降边沿
						if(debug)
							System.out.printf("waveWidth=%d, waveCount=%d, index=%d, peak=%d\n", waveWidth, waveCount, step, peek);
						if ((waveWidth < waveWidthBounds[level][0]) || 
								(waveWidth > waveWidthBounds[level][1]) || 
								(peek <= highThreshold) || (peek <= lastHighPeek)) 
						{
							// An over-long strong half-wave after 20 or more regular ones marks
							// the switch from lead-in to data, so it is a success and not a
							// rejection.
							if ((waveWidth > waveWidthBounds[level][1]) &&
								(waveCount >= 20) && (peek > highThreshold)) 
							{
								// Data is taken to start halfway back through the long half-wave:
								// step 500 with waveWidth 30 gives 485.
								int dataStartAt = step - (waveWidth >> 1);
								if (debug) 
									System.out.printf("startAt=%d, dataStartAt=%d, waveCount=%d\n", i,
									dataStartAt, Integer.valueOf(waveCount));
								return buildCycle(dataStartAt, sumWidth, waveCount, level);
							}
							if(debug)
								System.out.printf("invalid wave, index=%d, waveWidth=%d, peak=%d\n", step, 
								waveWidth, peek);
							break;
						}
						waveCount++;
						// Only accepted half-waves add to the sum, so the long closing half-wave
						// does not skew the average.
						sumWidth += waveWidth;
						lastHighPeek = peek / 2;
						if (waveCount > 8000)
						{
							if(debug)
								System.out.println("Too Long Pre cycles!");
							break;
						}
						peek = samples[step];
						waveWidth = 0;
					}
				}
				else
				{
					if (samples[step] <= threshold(peek, thresholdMode)) 
					{
						if (peek > samples[step])
							peek = samples[step];
					} 
					else 
					{
						//当前是一个上升边沿
						if(debug)
							System.out.printf("waveWidth=%d, waveCount=%d, index=%d, peak=%d\n", waveWidth, waveCount, step, peek);
						if ((waveWidth < waveWidthBounds[level][0]) || 
								(waveWidth > waveWidthBounds[level][1]) || 
								(peek >= lowThreshold) || (peek >= lastLowPeek))
						{
							if ((waveWidth > waveWidthBounds[level][1]) &&
								(waveCount >= 20) && (peek < lowThreshold))
							{
								int dataStartAt = step - (waveWidth >> 1);
								if (debug)
									System.out.printf("startAt=%d, dataStartAt=%d, waveCount=%d\n", i,
									dataStartAt, Integer.valueOf(waveCount));
								return buildCycle(dataStartAt, sumWidth, waveCount, level);
							}
							if(debug)
								System.out.printf("invalid wave, index=%d, waveWidth=%d, peak=%d\n", step, waveWidth, peek);
							break;
						}
						waveCount++;
						sumWidth += waveWidth;
						lastLowPeek = peek / 2;
						if (waveCount > 8000)
						{
							if(debug)
								System.out.println("Too Long Pre cycles!");
							break;
						}
						peek = samples[step];
						waveWidth = 0;
					}
				}
				// The increment runs for every sample, including the edge sample after the reset
				// to 0, so that sample counts as width 1 of the next half-wave.
				waveWidth++;
			}
			i = step;
		}
	}
	return null;
}

/**
 * If mode 0 yields no stored frame, the whole search is redone with quarter-peak crossings, and
 * that second result is returned even if it also failed.
 */
public static ManchesterResult decodeManchester(short[] samples, int end)
{
	ManchesterResult decodeResult = decodeFrames(samples, end, 0);
	if(decodeResult != null && decodeResult.getStatus() == 0)
	{
		return decodeResult;
	}
	else
	{
		return decodeFrames(samples, end, 1);
	}
}

/**
 * Treats the bits as 9-bit groups (8 data bits, most significant first, then a parity bit equal to
 * the low bit of the group's count of ones) and stores the frame only if header, length, trailer,
 * parity and CRC all agree.
 */
private static void processBits(ManchesterResult magneticResult, byte[] bits, int bitCount, int level)
{
	int offset = 0;

	//cleared when the frame arrives with inverted polarity
	int notInverted = 1;
	int dataLen = 0;
	int mask = 128;
	int errorCount = 0;
	int ones = 0;
	
	// Each byte takes 9 bits and 5 spare bits are allowed, so 95 bits give 10 bytes.
	int frameLen = (bitCount - 5) / 9;
	if (bitCount <= 32) //"\u83b7\u53d6\u6709\u6548\u6570\u636e\u4f4d\u4e0d\u8db3\uff01\"
	{
		magneticResult.setStatus(-3);
		return;
	}
	byte[] frame = new byte[frameLen];
	for(int j = 0; j < bitCount && offset < frameLen; j++)
	{
		if(mask == 0){
			// A first byte of 90 (0x5A, the bitwise complement of the expected header 0xA5) whose
			// parity bit mismatches marks the whole frame as inverted; the choice is made only at
			// the first byte and then holds for every later byte.
			if(offset == 0 && frame[0] == 90 && bits[j] != (ones & 0x01)){
				notInverted = 0;
			}
			//expected parity bit
			int k = (ones & 0x01);
			if(notInverted == 0){
				k ^= 1;
				frame[offset] = (byte)(frame[offset] ^ 0xFF);
			}
			if(bits[j] != k){
				errorCount++;
			}
			// The big-endian length from bytes 1 and 2 is kept only if no parity error has
			// occurred yet; otherwise dataLen stays 0.
			if((offset == 2) && (errorCount == 0)){
				dataLen = ((frame[1] & 0xFF) << 8) | (frame[2] & 0xFF);
			}
			offset++;
			ones = 0;
			mask = 128;
		}else{
			if(bits[j] == 1){
				frame[offset] = (byte)(frame[offset] | mask);
				ones++;
			}
			mask >>= 1;
		}
	}
	if(debug){
		for(int x = 0; x < frameLen; x++)
		{
			System.out.printf("%02X", frame[x]);
		}
		System.out.println();
		System.out.printf("\nCheck Error Bytes:%d\n",errorCount);
	}
	if(frameLen < 3)
	{
		magneticResult.setStatus(-3);
	    return;
	}
	if(frame[0] != -91)
	{
		magneticResult.setStatus(-3);
	    return;
	}
	// Layout is header, two length bytes, dataLen payload bytes, CRC byte, trailer 90; with
	// dataLen 5 the CRC is at index 8, the trailer at 9, and frameLen must be at least 10.
	if(frameLen - 5 < dataLen)
	{
		magneticResult.setStatus(-4);
	    return;
	}
	if(frame[(dataLen + 4)] != 90)
	{
		magneticResult.setStatus(-4);
	    return;
	}
		  if (errorCount > 0) 
		  {
		  		magneticResult.setStatus(-2);
				return;
		  }
	// The CRC8 is computed by Crc8 starting at index 1 and compared with the byte just before the
	// trailer.
	if(Crc8.crc8(frame, 1, dataLen + 3) != frame[(dataLen + 3)])
	{
		magneticResult.setStatus(-2);
	    return;
	}
	// flag records the width level of the first stored frame only.
	if(magneticResult.getFrameCount() == 0){
		magneticResult.flag = level;
	}
	magneticResult.addFrame(frame);
}

/**
 * Walks back at most 500 samples from end, counting consecutive half-waves 3 to 52 samples wide
 * with a strong peak; more than 3 in a row returns -1, which means the signal is still running at
 * the tail, otherwise end is returned unchanged.
 */
public static int trimTail(short[] samples, int start, int end)
{
	int i = end - 1;
	short previousPeek = samples[i];
	int waveWidth = 0;
	
	int count = 0;
	int counter = 500;
	for(; i >= start && counter > 0; i--)
	{
		counter--;
		
		if(previousPeek >= 0)
		{
			if(samples[i] >= 0)
			{
				if(previousPeek < samples[i])
					previousPeek = samples[i];
			}
			else
			{
				// A weak or badly sized half-wave resets the count, so only an unbroken run can
				// reach 4.
				if(waveWidth >= 3 && waveWidth <= 52 && previousPeek > highThreshold)
					count++;
				else
					count = 0;
				
				previousPeek = samples[i];
				waveWidth = 0;
			}
		}
		else
		{
			if(samples[i] <= 0)
			{
				if(previousPeek > samples[i])
					previousPeek = samples[i];
			}
			else
			{
				if(waveWidth >= 3 && waveWidth <= 52 && previousPeek < lowThreshold)
					count++;
				else
					count = 0;
				
				previousPeek = samples[i];
				waveWidth = 0;
			}
		}
		if(count > 3)
		{
			end = -1;
			break;
		}
		
		waveWidth++;
	}
	
	return end;
}

/**
 * Averages the lead-in: a sum of 100 over 20 half-waves gives half 5, cycle 10, cycle window 8..13
 * (ceil of 0.75x and 1.3x) and half window 3..7 (floor of 0.7x and 1.4x); the caller always passes
 * at least 20 half-waves.
 */
private static CycleTiming buildCycle(int startAt, int sumDuration, int waveCount, int level)
{
	CycleTiming timing = new CycleTiming();

	timing.level = level;
	timing.startAt = startAt;
	timing.cycle = Math.round(sumDuration * 2f / waveCount);
	timing.half = Math.round((float)sumDuration / waveCount);
	timing.minCycle = ((int)Math.ceil(0.75D * (sumDuration * 2) / waveCount));
	timing.maxCycle = ((int)Math.ceil(1.3D * (sumDuration * 2) / waveCount));
	timing.minHalf = ((int)Math.floor(0.7D * sumDuration / waveCount));
	timing.maxHalf = ((int)Math.floor(1.4D * sumDuration / waveCount));

	if(debug)
		System.out.printf("cycle=%d, min=%d, max=%d, minHalf=%d, maxHalf=%d\n", Integer.valueOf(timing.cycle), 
			Integer.valueOf(timing.minCycle),
			Integer.valueOf(timing.maxCycle),
			Integer.valueOf(timing.minHalf),
			Integer.valueOf(timing.maxHalf));
	return timing;
}
/**
 * Decodes up to three frames in turn into one ManchesterResult, each starting 100 samples after
 * the point where the previous decode stopped.
 */
private static ManchesterResult decodeFrames(short[] samples, int end, int thresholdMode)
{
	int i = 0;

	ManchesterResult decodeResult = new ManchesterResult(0);
	int j = 0;
	int level = 0;
	while (true) 
	{
		if(debug)
			System.out.printf("Loop=%d, start At %d and end at %d\n", i, j, end);
		
		CycleTiming PreCycles = findCycle(samples, j, end, thresholdMode, level);
		// Status is not 0 until a frame has been stored, so the wide level is tried only while
		// nothing has decoded; after that the level found for the first frame is kept.
		if ((PreCycles == null) && (decodeResult.getStatus() != 0) && (level == 0)) 
		{
			PreCycles = findCycle(samples, j, end, thresholdMode, 1);
		}
		
		if(PreCycles == null)
			break;
				//"\u5f00\u59cb\u8ba1\u7b97\u4e00\u4e9b\u5e38\u91cf... ";
		
		level = PreCycles.level;
		int startAt = PreCycles.startAt, currCycle = PreCycles.cycle, currHalf = PreCycles.half;
		int minCycle = PreCycles.minCycle, maxCycle = PreCycles.maxCycle, minHalf = PreCycles.minHalf, maxHalf = PreCycles.maxHalf;
		if(debug)
			System.out.printf("startAt=%d, cycle=%d(%d~%d), half=%d(%d~%d)\n", new Object[] { 
				Integer.valueOf(startAt), Integer.valueOf(currCycle), 
				Integer.valueOf(minCycle), Integer.valueOf(maxCycle), 
				Integer.valueOf(currHalf), Integer.valueOf(minHalf), 	
				Integer.valueOf(maxHalf) });
	   
	       //此数据帧起始位置估计
		byte[] result = new byte[1600];
		//1 until the first edge has been accepted
		int k = 1;
		short lastPeek = samples[startAt];
		// State 1 waits for a mid-bit edge after a half-width gap; state 2 has just emitted a bit
		// and decides from the next gap whether a boundary edge comes in between.
		int state = 1;
		int nWaveWidth = 0;
		int dataCount = 0;
		while (startAt < end) 
		{
			int waveCount;//编码1或0
			if (lastPeek >= 0) 
			{
				if (samples[startAt] >= threshold(lastPeek, thresholdMode))
				{
					if (lastPeek < samples[startAt])
						lastPeek = samples[startAt];
					nWaveWidth++;
					startAt++;
					continue;
				}
				//当前是一个下降边沿
				if ((nWaveWidth < minHalf) || (nWaveWidth > maxCycle) || ((lastPeek < highThreshold) && (k == 0))) 
				{
					if(debug)
						System.out.printf("无效下降边沿, index=%d, waveWidth=%d\n", startAt, nWaveWidth);
					break;
				}
				// A falling edge encodes 1 and a rising edge encodes 0.
				waveCount = 2;
			}
			else
			{
				if (samples[startAt] <= threshold(lastPeek, thresholdMode))
				{
					if (lastPeek > samples[startAt])
						lastPeek = samples[startAt];
					nWaveWidth++;
					startAt++;
					continue;
				}
				//当前是一个上升边沿
				if ((nWaveWidth < minHalf) || (nWaveWidth > maxCycle) || ((lastPeek > lowThreshold) && (k == 0))) 
				{
					if(debug)
						System.out.printf("无效上升边沿, index=%d, waveWidth=%d\n", startAt, nWaveWidth);
					break;
				}
				waveCount = 1;
			}
			if(debug)
				System.out.printf("status=%d, waveWidth=%d, index=%d\n", state, nWaveWidth, startAt);
			if (state == 1) 
			{
				// The first state allows one sample more than maxHalf, and the second state allows
				// two more than maxCycle.
				if((nWaveWidth < minHalf) || (nWaveWidth > maxHalf + 1))
				{
					if(debug)
						System.out.printf("WAITING_HALF, index=%d, waveWidth=%d\n", startAt, nWaveWidth);
					break;
				}
				if (waveCount == 1)//Bit: zero
					result[dataCount] = 0;
				else//"Bit: one"
					result[dataCount] = 1;
				dataCount++;
				if(dataCount >= 1600)
				{	
				   if(debug)
					   System.out.printf("Buffer Overflow\n");
					break;
				}
				// next state is HALF
				state = 2;
			}
			else if (state == 2)
			{
				if ((nWaveWidth < minHalf) || (nWaveWidth > maxCycle + 2))
				{
					if(debug)
						System.out.printf("WAITING_CYCLE, index=%d, waveWidth=%d\n", startAt, nWaveWidth);
					break;
				}
				// The gap goes to whichever nominal width is nearer: with half 5 and cycle 10, a
				// gap of 6 is a half and emits nothing, and a gap of 9 is a full cycle and emits a
				// bit.
				if (Math.abs(nWaveWidth - currHalf) < Math.abs(nWaveWidth - currCycle))
				{
					// next state is BUFFERING (transfer nothing)
					state = 1;
				}
				else
				{
					// next state is HALF (transfer one bit)
					if (waveCount == 1)//Bit: zero
						result[dataCount] = 0;
					else//"Bit: one"
						result[dataCount] = 1;
					dataCount++;
					if(dataCount >= 1600)
					{	
					   if(debug)
						   System.out.printf("Buffer Overflow\n");
						break;
					}
					state = 2;
				}
			}
			// The edge sample starts the next gap at width 1.
			lastPeek = samples[startAt];
			nWaveWidth = 1;
			k = 0;
			startAt++;
		}
		
		if(debug)
		{
			System.out.printf("end at %d\n", startAt);
			for(int x = 0; x < dataCount; x++)
			{
				System.out.printf("%d", result[x]);
			}
			System.out.println();
		}
		
		processBits(decodeResult, result, dataCount, PreCycles.level);
		if(debug)
			System.out.printf("ProcessManchesterResult %s\n", decodeResult.getStatus() == 0 ? "Success" : "Error");
		
		i++;
		//\u8ba1\u7b97\u4e0b\u4e00\u4e2a\u8d77\u59cb\u4f4d\u7f6e
		j = startAt + 100;
		if ((i < 3) && (j > 0) && (j < end - 1000))
			continue;
		break;
	}
	return decodeResult;
}

}
