/*
 * Runs as the recording thread. Every 50 ms it reads a packet from the SampleBuffer. While idle,
 * WaveDecoder.detect checks each packet, and a non-negative level notifies the driver and starts
 * collecting. Collected samples are appended to a 55000-sample array until detectEnd reports an
 * end or the array nears full; the whole run is then decoded and any result sent to the driver.
 * When the recorder stops running, the loop exits and clears the flag itself.
 */
package com.newland.mobjack_me11.inner;

public class RecordingTask implements Runnable {

	private final SignalRecorder recorder;

	public RecordingTask(SignalRecorder signalRecorder) {
		this.recorder	= signalRecorder;
	}

	@Override
	public void run() {
		int startPos = 0;
		// Kept across iterations, so decode uses the mode from the detect call that started
		// collecting.
		DecodeParams decodeParams = new DecodeParams();
		short[] packet = null;
		final short[] matrix	= new short[55000];		
		int perheps = 0;
		while (SignalRecorder.isRunning(recorder)) {
			try {
				Thread.sleep(50);
				packet = SignalRecorder.getBuffer(recorder).read();
				if (null == packet) {
					continue;
    			}
				
				if (!SignalRecorder.isCollecting(recorder)) {
					decodeParams = WaveDecoder.detect(
							packet, 0, packet.length);
					
					if (decodeParams.level >= 0) {
						startPos = 0;
						if (decodeParams.level > 200) {
							startPos = 0;
						}
						SignalRecorder.getDriver(recorder).onSignalDetected();
						SignalRecorder.setCollecting(recorder, true);
					} else {
						// This only tracks levels for the "Perheps DATA" message; it never starts
						// collection.
						if (perheps < decodeParams.level) {
							perheps = decodeParams.level;
						} else {
							if (decodeParams.level >= -3 && perheps < -50) {
								startPos = 0;
								System.out.println("Perheps DATA");
							}
							
							if (decodeParams.level >= -3) {
								perheps = 0;
							}
						}
						startPos = 0;
					}
				}
				if (SignalRecorder.isCollecting(recorder)) {
					// startPos is 0 when collecting begins, so each run fills the array from its
					// start.
					System.arraycopy(packet, 0, matrix, startPos, packet.length);
					startPos += packet.length;
					
					// 检测到结束或样本接近缓冲区上限时解码
					if (0 < WaveDecoder.detectEnd(packet, 0, packet.length) ||
							startPos > 52795) {
						// Decoding happens once detectEnd is positive or more than 52795 samples
						// are held, which leaves 2205 of the 55000 slots.
						try {
							if (SignalRecorder.getDriver(recorder).isDebug())
								System.out.printf("To decode %d samples\n", startPos);
							DecodeResult decodeResult = WaveDecoder.decode(decodeParams.mode,
									matrix, startPos);
							
							if (decodeResult != null) {
								SignalRecorder.getDriver(recorder).onDecodeResult(decodeResult);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Collecting stops after every decode attempt, even a failed one, so the
						// next packet goes back through detect.
						SignalRecorder.setCollecting(recorder, false);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		SignalRecorder.setRunning(recorder, false);
	}
	
}
