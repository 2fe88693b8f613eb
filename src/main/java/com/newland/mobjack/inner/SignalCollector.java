/*
 * Worker loop run by SignalReader: while running, it takes one chunk every 50 ms and waits for a
 * preamble before it starts collecting. It then appends chunks to a 32000-sample buffer until the
 * signal stops at a chunk's tail or more than 27000 samples have gathered. At that point the
 * buffer goes to NativeMD.decodeT2, and the listener gets a packet or a failure result; the buffer
 * and trigger are reset after every attempt.
 */
package com.newland.mobjack.inner;

import com.fenvetix.lormeza3.LormeZaController;
import com.newland.mobjack.NativeMD;

public class SignalCollector implements Runnable
{
	public final SignalReader reader;
	
	public SignalCollector(SignalReader reader)
	{
		this.reader = reader;
	}
	
	public void run()
	{
		//Samples buffer
		short[] buffer = new short[32000];
		short[] samples = null;
		//Number of samples in buffer
		int sampleCount = 0;
		SwipePacket packet;

		while (true)
		{
			if (SignalReader.isRunning(reader)){
				try
				{
					Thread.sleep(50);
					samples = SignalReader.getQueue(reader).poll();
					if (samples == null)
						continue;	
					if(SignalReader.getListener(reader).isAvailable())
						System.out.println(samples.length);
					
					if(!SignalReader.isTriggered(reader))
					{
						// Until triggered, a chunk without a preamble resets the count, so the
						// buffer holds only the latest chunk and the lead-in before the swipe is
						// not lost.
						if(SignalReader.hasPreamble(samples, 0, samples.length, (short)600))
							SignalReader.setTriggered(reader, true);
						else
							sampleCount = 0;
					}

					System.arraycopy(samples, 0, buffer, sampleCount, samples.length);
					sampleCount += samples.length;
					
					// 54*500 is 27000, which leaves room below the 32000-sample buffer for one
					// more chunk.
					if(SignalReader.isTriggered(reader) && (!reader.hasTailSignal(samples, 0, samples.length, (short)600) || 
						sampleCount > 54*500))
					{
						packet = null;
						try
						{
							byte[] trackData = new byte[50];
							// Up to 50 bytes of track data are written to trackData; a length of 0
							// or less is reported as a failed swipe.
							int len = NativeMD.decodeT2(buffer, sampleCount, trackData, trackData.length);
							if (len > 0)
							{
								packet = PacketCodec.parseTrack(trackData, len);
								if(packet == null)
									packet = new SwipePacket();
								// The packet carries the output of encryptPacket, and setKeyLen
								// gets the plain length.
								packet.setData(PacketCodec.encryptPacket(trackData, len));
								packet.setKeyLen(len);
								packet.setExtra("com.newland.mobjack");
								packet.setFlags(31);
								
								int temp = 0;
								// The plain track bytes are zeroed once the packet has been built.
								for(temp = 0; temp < len; temp++)
									trackData[temp] = 0;//clean memory

								SignalReader.getListener(reader).onPacket(packet);
							}
							else
							{
								SignalReader.getListener(reader).onDecodeResult(LormeZaController.DecodeResult.DECODE_SWIPE_FAIL);
							}
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
				
						// Reached whether decoding succeeded, failed or threw, so the next swipe
						// must again start with a preamble.
						sampleCount = 0;
						SignalReader.setTriggered(reader, false);
					}
				} 
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				break;
			}
		}//end while()
	}
}
