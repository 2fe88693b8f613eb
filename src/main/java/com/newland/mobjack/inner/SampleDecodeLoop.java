/*
 * Background loop that takes audio sample blocks from the poller's queue every 50 ms, watches for
 * the start of a swipe signal, gathers samples into one buffer and passes them to the Manchester
 * decoder, handing each result to the session. It runs while the poller's running flag is set and
 * clears that flag when it ends.
 */
package com.newland.mobjack.inner;

public class SampleDecodeLoop implements Runnable {
  public final LormeZaPoller decoder;
  
  public SampleDecodeLoop(LormeZaPoller swiper) {
	this.decoder = swiper;
  }
  
	@Override
	public void run() {
		int trackSize = 0;
		int remainMax = 0;
		short[] mergedSamples = new short[55000];
		short[] polledSamples;
		while (LormeZaPoller.isRunning(decoder)) {
			try {
				Thread.sleep(50L);
				polledSamples = LormeZaPoller.getQueue(decoder).poll();
				if (polledSamples != null) {
					if (!LormeZaPoller.isDecoding(decoder)) {
						int remainCount = ManchesterDecoder.decodeSignal(polledSamples, 0, polledSamples.length);
						// A non-negative count marks a signal start: the session is told and
						// decoding begins; a count above 200 drops the earlier samples, otherwise
						// the previous block stays in front.
						if (remainCount >= 0) {
							if (remainCount > 200)
								trackSize = 0; 
							LormeZaPoller.getSession(decoder).onIdle();
							LormeZaPoller.setDecoding(decoder, true);
						} else {
							if (remainMax < remainCount) {
								remainMax = remainCount;
							} else {
								if (remainCount >= -3 && remainMax < -50) {
									trackSize = 0;
									System.out.println("Perheps DATA");
								} 
								if (remainCount >= -3)
									remainMax = 0; 
							} 
							// Without a start the buffer restarts, so after the copy below it
							// holds only this block.
							trackSize = 0;
						} 
					} 
					System.arraycopy(polledSamples, 0, mergedSamples, trackSize, polledSamples.length);
					trackSize += polledSamples.length;
					// Decoding fires when trimTail finds a tail or the buffer passes 52795
					// samples; with 55000 slots, each copy then has at least 2205 free.
					if (LormeZaPoller.isDecoding(decoder) && (ManchesterDecoder.trimTail(polledSamples, 0, polledSamples.length) > 0 || trackSize > 52795)) {
						try {
							if (LormeZaPoller.getSession(decoder).isAvailable())
							   System.out.printf("To decode %d samples\n", Integer.valueOf(trackSize));
							ManchesterResult result = ManchesterDecoder.decodeManchester(mergedSamples, trackSize);
							if (result != null)
								LormeZaPoller.getSession(decoder).onFrame(result); 
						} catch (Exception ex) {
							ex.printStackTrace();
						} 
						LormeZaPoller.setDecoding(decoder, false);
						trackSize = 0;
					} 
				} 
			} catch (Exception e) {
				// An exception ends only the current pass, and the loop keeps running.
				e.printStackTrace();
			} 
		} 
		LormeZaPoller.setRunning(decoder, false);
	}//end run()
}//end SampleDecodeLoop
