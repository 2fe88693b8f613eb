/*
 * Decodes audio sample buffers that carry a Manchester-coded signal. findPreamble and
 * detectEndOfSignal mark where a signal starts and stops by counting runs of alternating-sign half
 * waves whose widths fall in set ranges and whose peaks pass the static thresholds.
 * decodeManchester drives decodeWithMode, which uses findCycle and buildTiming to measure the
 * preamble, turns the zero crossings that follow into bits, and passes them to
 * processManchesterResult to pack 9-bit bytes and check frames. The thresholds are adjusted once
 * by device model at class load.
 */
package com.newland.mobjack_me30e.inner;

import android.os.Build;

public final class WaveDecoder {
	// Looks for a preamble with the short wave widths first, then with the long ones
	public static int findPreamble(short[] samples, int startAt, int endAt) {
		// A miss from the short-width scan makes the long-width scan run, and its result is
		// returned whatever it is.
		int idx = scanPreamble(samples, startAt, endAt, 0);
		if (idx >= 0)
			return idx;

		idx = scanPreamble(samples, startAt, endAt, 1);
		return idx;
	}

	// Returns the index where more than 10 regular waves start, otherwise
	// -1 minus the number of strong peaks seen
	public static int scanPreamble(short[] samples, int startAt, int endAt,
			int mode) {
		short first = samples[0];
		int peakNum = 0;
		int i = startAt, j, sticks, ok, limitUp, limitDown;
		short pole;
		while (i < endAt) {
			// A run can only begin at a sample past either threshold; that sample's sign decides
			// which half wave is measured first, and sticks then counts samples of the current
			// sign while pole keeps its extreme.
			if (samples[i] > peakThreshold
					|| samples[i] < negativePeakThreshold) {
				j = i;
				pole = samples[i];
				sticks = 0;
				limitDown = 0;
				limitUp = 0;
				ok = 0;
				while (j < endAt) {
					if (pole > 0) {
						if (samples[j] >= 0) {
							if (pole < samples[j])
								pole = samples[j];
							sticks++;
						} else {
							// Every strong half wave adds to peakNum whether or not its width
							// passes, so the miss score reflects how many peaks were seen.
							if (pole > peakThreshold)
								peakNum++;
							// A half wave is accepted when its width is in the mode's range and
							// its peak beats both the threshold and half the previous accepted
							// peak of the same sign; a 6000 peak sets limitUp to 3000.
							if (sticks >= waveWidthRanges[mode][0]
									&& sticks <= waveWidthRanges[mode][1]
									&& pole > peakThreshold && pole > limitUp) {
								ok++;
								limitUp = pole / 2;
								pole = samples[j];
								sticks = 0;
							} else {
								break;
							}
						}
					} else {
						if (samples[j] <= 0) {
							if (pole > samples[j])
								pole = samples[j];
							sticks++;
						} else {
							if (pole < negativePeakThreshold)
								peakNum++;
							if (sticks >= waveWidthRanges[mode][0]
									&& sticks <= waveWidthRanges[mode][1]
									&& pole < negativePeakThreshold
									&& pole < limitDown) {
								ok++;
								limitDown = pole / 2;
								pole = samples[j];
								sticks = 0;
							} else {
								break;
							}
						}
					}

					// Eleven accepted half waves return i, where the run began, not where it was
					// confirmed.
					if (ok > 10)
						return i;
					j++;
				}
				i = j;
			}
			i++;
		}

		// Always negative: three strong peaks and no run give -4, keeping misses apart from
		// indices.
		return -1 - peakNum;
	}

	// Decodes with a zero crossing level first, then with the scaled one
	public static ManchesterResult decodeManchester(short[] samples, int endAt) {
		ManchesterResult mar = decodeWithMode(samples, endAt, 0);
		// A status other than 0 means no frame passed the checks; the mode 1 result is returned
		// whether it succeeds or not.
		if (mar == null || mar.getStatus() != 0) {
			mar = decodeWithMode(samples, endAt, 1);
		}

		return mar;

	}

	// Derives the expected cycle and half cycle widths from the preamble
	private static WaveTiming buildTiming(int startAt, int waveLength,
			int waveCount, int mode) {
		WaveTiming c = new WaveTiming();
		c.mode = mode;
		c.startAt = startAt;
		// waveLength sums half-wave widths, so doubling it and dividing by the count gives a full
		// cycle. Example: 40 half waves over 200 samples give cycle 10, half 5, minCycle 8,
		// maxCycle 13, minHalf 3 and maxHalf 7.
		int doubleLength = waveLength * 2;
		c.cycle = Math.round((float) doubleLength / waveCount);
		c.half = Math.round((float) waveLength / waveCount);
		c.minCycle = (int) Math.ceil(0.75 * (double) doubleLength / waveCount);
		c.maxCycle = (int) Math.ceil((double) doubleLength * 1.3 / waveCount);
		c.minHalf = (int) Math.floor(0.7 * (double) waveLength / waveCount);
		c.maxHalf = (int) Math.floor((double) waveLength * 1.4 / waveCount);
		if (debugEnabled) {
			System.out.printf(
					"cycle=%d, min=%d, max=%d, minHalf=%d, maxHalf=%d\n",
					c.cycle, c.minCycle, c.maxCycle, c.minHalf, c.maxHalf);
		}
		return c;
	}

	// Finds at least 20 regular preamble waves followed by a wider one
	private static WaveTiming findCycle(short[] samples, int startAt,
			int endAt, int mode, int modedd) {
		// Here mode picks the crossing level for scaledThreshold and modedd picks the row of
		// waveWidthRanges; the returned timing records modedd.
		int i = startAt, j, waveWidth, waveCount, waveLength, dataStartAt;
		int PEAK_LIMIT_UP, PEAK_LIMIT_DOWN;
		short pole;

		while (i < endAt) {
			if (samples[i] > peakThreshold
					|| samples[i] < negativePeakThreshold) {
				pole = samples[i];
				waveWidth = 0;
				waveCount = 0;
				PEAK_LIMIT_DOWN = 0;
				PEAK_LIMIT_UP = 0;
				waveLength = 0;

				for (j = i; j < endAt; j++) {
					if (pole > 0) {
						// In mode 1 a positive half wave lasts until a sample drops below minus a
						// quarter of its peak; a peak of 8000 ends at a sample under -2000.
						if (samples[j] >= scaledThreshold(pole, mode)) {
							if (pole < samples[j])
								pole = samples[j];
						} else {

							if (debugEnabled) {
								System.out.printf(
										"waveWidth=%d, waveCount=%d, index=%d, peak=%d\n",
										waveWidth, waveCount, j, pole);
							}

							if (waveWidth < waveWidthRanges[modedd][0]
									|| waveWidth > waveWidthRanges[modedd][1]
									|| pole <= peakThreshold
									|| pole <= PEAK_LIMIT_UP) {
								// A wide wave after enough preamble waves marks the data start
								if (waveWidth > waveWidthRanges[modedd][1]
										&& waveCount >= 20
										&& pole > peakThreshold) {
									// Data start is set to the middle of the wide wave: width 30
									// ending at index 1000 gives 985. The wide wave is not added
									// to waveLength, so the timing comes only from the preamble.
									dataStartAt = j - (waveWidth >> 1);
									if (debugEnabled) {
										System.out
												.printf("startAt=%d, dataStartAt=%d, waveCount=%d\n",
														i, dataStartAt,
														waveCount);
									}
									return buildTiming(dataStartAt, waveLength,
											waveCount, modedd);
								}

								if (debugEnabled) {
									System.out
											.printf("invalid wave, index=%d, waveWidth=%d, peak=%d\n",
													j, waveWidth, pole);
								}

								break;
							}

							waveCount++;
							waveLength += waveWidth;
							PEAK_LIMIT_UP = pole / 2;

							if (waveCount > 8000) {
								if (debugEnabled) {
									System.out
											.println("Too Long Pre cycles!");
								}
								break;
							}

							pole = samples[j];
							waveWidth = 0;
						}
					} else {
						if (samples[j] <= scaledThreshold(pole, mode)) {
							if (pole > samples[j])
								pole = samples[j];
						} else {

							if (debugEnabled) {
								System.out
										.printf("waveWidth=%d, waveCount=%d, index=%d, peak=%d\n",
												waveWidth, waveCount, j, pole);
							}

							if (waveWidth < waveWidthRanges[modedd][0]
									|| waveWidth > waveWidthRanges[modedd][1]
									|| pole >= negativePeakThreshold
									|| pole >= PEAK_LIMIT_DOWN) {
								// A wide wave after enough preamble waves marks the data start
								if (waveWidth > waveWidthRanges[modedd][1]
										&& waveCount >= 20
										&& pole < negativePeakThreshold) {
									dataStartAt = j - (waveWidth >> 1);
									if (debugEnabled) {
										System.out
												.printf("startAt=%d, dataStartAt=%d, waveCount=%d\n",
														i, dataStartAt,
														waveCount);
									}
									return buildTiming(dataStartAt, waveLength,
											waveCount, modedd);
								}

								if (debugEnabled) {
									System.out
											.printf("invalid wave, index=%d, waveWidth=%d, peak=%d\n",
													j, waveWidth, pole);
								}

								break;
							}

							waveCount++;
							waveLength += waveWidth;
							PEAK_LIMIT_DOWN = pole / 2;

							if (waveCount > 8000) {
								if (debugEnabled) {
									System.out
											.println("Too Long Pre cycles!");
								}
								break;
							}

							pole = samples[j];
							waveWidth = 0;
						}
					}

					// After a crossing waveWidth restarts at 0 and is incremented here, so the
					// crossing sample counts as the first sample of the next half wave.
					waveWidth++;
				}

				i = j;
			}

			i++;
		}

		return null;
	}

	// Crossing level: zero in mode 0, a quarter of the current peak on the other side in mode 1
	private static int scaledThreshold(short max, int mode) {
		if (mode != 1) {
			return 0;
		}
		// A peak of 8000 gives -2000 and a peak of -8000 gives 2000.
		return -max / 4;
	}

	// Scans backwards over at most 500 samples; returns -1 while regular waves are still present
	public static int detectEndOfSignal(short[] sampleBuffer, int start, int end) {
		int i = 500;
		int ok = 0;
		int j = end - 1;
		short pole = sampleBuffer[j];
		int sticks = 0;

		while (j >= start && i > 0) {
			if (pole >= 0) {
				if (sampleBuffer[j] >= 0) {
					if (pole < sampleBuffer[j]) {
						pole = sampleBuffer[j];
					}
				} else {
					// Half waves 3 to 52 samples wide with a strong peak count; any other half
					// wave resets ok, so only consecutive regular waves matter.
					if (sticks >= 3
							&& sticks <= 52
							&& pole > peakThreshold) {
						ok++;
					} else {
						ok = 0;
					}
					pole = sampleBuffer[j];
					sticks = 0;
				}
			} else {
				if (sampleBuffer[j] <= 0) {
					if (pole > sampleBuffer[j])
						pole = sampleBuffer[j];
				} else {
					if (sticks >= 3
							&& sticks <= 52
							&& pole < negativePeakThreshold) {
						ok++;
					} else {
						ok = 0;
					}
					pole = sampleBuffer[j];
					sticks = 0;
				}
			}

			if (ok > 3)
				return -1;
			sticks++;
			j--;
			i--;
		}

		// No such run in the scanned tail: end is returned, which is positive for any non-empty
		// buffer, and the caller reads that as the signal's end.
		return end;
	}

	/**
	 * A sample must exceed peakThreshold or fall below negativePeakThreshold to count as a peak;
	 * as public statics, a change affects every scan in the process.
	 */
	public static short peakThreshold = 2000;
	public static short negativePeakThreshold = -2000;
	public static String message = null;

	// Allowed wave widths {min, max} per mode
	private static final int[][] waveWidthRanges = {
			{ 3, 7 },
			{ 14, 22 } };

	// Some device models need higher peak thresholds
	static {
		// Runs once when the class loads; other models keep the 2000 defaults.
		if (Build.MODEL != null) {
			if (Build.MODEL.startsWith("GT-S5830")) {
				peakThreshold = 10000;
				negativePeakThreshold = -10000;
			} else if (Build.MODEL.startsWith("MI-ONE")) {
				peakThreshold = 2000;
				negativePeakThreshold = -2000;
			} else if (Build.MODEL.endsWith(" V760")) {
				peakThreshold = 10000;
				negativePeakThreshold = -10000;
			}
		}
	}

	// Finds the preamble, decodes up to three frames and collects them in the result
	private static ManchesterResult decodeWithMode(short[] samples, int endAt,
			int modedd) {
		int findFromAt = 0;
		int i = 0;
		int j = 0;
		int k = 0;
		int waveWidth = 0;
		// Holds the width-range row of the last timing found, so later frames in this call search
		// with the range that worked.
		int mode = 0;
		byte allBytes[] = null;
		int bitCount = 0;
		// 1 = rising edge, 2 = falling edge
		byte waveEdge = 0;
		// 1 = waiting for a half cycle, 2 = waiting for a full cycle
		int waveStatus = 0;
		boolean errorState = false;
		short peak = 0;
		boolean firstWave = false;
		// One result collects every frame of this call; its status stays -1 until
		// processManchesterResult sets it.
		ManchesterResult mar = new ManchesterResult(0);
		WaveTiming c = null;

		while (true) {
			if (debugEnabled) {
				System.out.printf("Loop=%d, start At %d and end at %d\n", i,
						findFromAt, endAt);
			}
			c = findCycle(samples, findFromAt, endAt, modedd, mode);
			// The long width range is tried only while no frame has succeeded and the short range
			// just failed.
			if (c == null && mar.getStatus() != 0
					&& mode == 0) {
				c = findCycle(samples, findFromAt, endAt, modedd, 1);
			}

			if (c == null) {
				break;
			}

			mode = c.mode;

			findFromAt = c.startAt;
			int cycle = c.cycle;
			int half = c.half;
			int minHalf = c.minHalf;
			int maxHalf = c.maxHalf;
			int minCycle = c.minCycle;
			int maxCycle = c.maxCycle;

			if (debugEnabled) {
				System.out
						.printf("startAt=%d, cycle=%d(%d~%d), half=%d(%d~%d)\n",
								findFromAt, cycle, minCycle, maxCycle, half,
								minHalf, maxHalf);
			}

			// Bits are stored one per byte; the 1600 limit bounds a frame to at most 177 packed
			// 9-bit bytes.
			allBytes = new byte[1600];
			firstWave = true;
			waveStatus = 1;
			waveWidth = 0;
			bitCount = 0;
			peak = samples[findFromAt];
			errorState = false;

			for (j = findFromAt; j < endAt; j++) {
				if (peak >= 0) {
					if (samples[j] >= scaledThreshold(peak, modedd)) {
						if (peak < samples[j])
							peak = samples[j];
						waveWidth++;
						continue;
					}

					// A half wave ends at the crossing; its width must lie from minHalf to
					// maxCycle and its peak pass the threshold, though the first wave after the
					// preamble may be weaker.
					if (waveWidth >= minHalf && waveWidth <= maxCycle
							&& (peak >= peakThreshold || firstWave)) {
						// A positive half wave ending is a falling edge and yields bit 1; a
						// negative one ending is a rising edge and yields bit 0.
						waveEdge = 2;
					} else {
						if (debugEnabled) {
							System.out.printf(
									"\u65e0\u6548\u4e0b\u964d\u8fb9\u6cbf, index=%d, waveWidth=%d\n", j,
									waveWidth);
						}
						errorState = true;
						break;
					}
				} else {
					if (samples[j] <= scaledThreshold(peak, modedd)) {
						if (peak > samples[j])
							peak = samples[j];
						waveWidth++;
						continue;
					}

					if (waveWidth >= minHalf && waveWidth <= maxCycle
							&& (peak <= negativePeakThreshold || firstWave)) {
						waveEdge = 1;
					} else {
						if (debugEnabled) {
							System.out.printf(
									"\u65e0\u6548\u4e0a\u5347\u8fb9\u6cbf, index=%d, waveWidth=%d\n", j,
									waveWidth);
						}
						errorState = true;
						break;
					}
				}

				if (debugEnabled) {
					System.out.printf("status=%d, waveWidth=%d, index=%d\n",
							waveStatus, waveWidth, j);
				}

				// State 1 takes a half-width wave and emits a bit; state 2 emits a bit on a
				// full-cycle wave and stays, while a half-width wave returns to state 1 without a
				// bit.
				switch (waveStatus) {
				case 1:
					if (waveWidth >= minHalf && waveWidth <= maxHalf + 1) {
						if (waveEdge == 1) {
							allBytes[bitCount++] = 0;
						} else {
							allBytes[bitCount++] = 1;
						}
						if (bitCount >= 1600) {
							if (debugEnabled) {
								System.out.printf("Buffer Overflow\n");
							}
							errorState = true;
							break;
						}
						waveStatus = 2;
					} else {
						if (debugEnabled) {
							System.out.printf(
									"WAITING_HALF, index=%d, waveWidth=%d\n", j,
									waveWidth);
						}
						errorState = true;
						break;
					}
					break;

				case 2:
					// Picks the nearer expected width: with half 5 and cycle 10, width 7 is a half
					// wave (2 against 3) and width 8 a full cycle.
					boolean isHalfWave = Math.abs(waveWidth - half) < Math
							.abs(waveWidth - cycle);
					if (waveWidth >= minHalf && waveWidth <= maxCycle + 2) {
						if (isHalfWave) {
							waveStatus = 1;
						} else {
							if (waveEdge == 1) {
								allBytes[bitCount++] = 0;
							} else {
								allBytes[bitCount++] = 1;
							}
							if (bitCount >= 1600) {
								if (debugEnabled) {
									System.out.printf("Buffer Overflow\n");
								}
								errorState = true;
								break;
							}
							waveStatus = 2;
						}
					} else {
						if (debugEnabled) {
							System.out.printf(
									"WAITING_CYCLE, index=%d, waveWidth=%d\n", j,
									waveWidth);
						}
						errorState = true;
						break;
					}
					break;
				default:
					break;
				}

				// A break inside the switch leaves only the switch, so errors leave the sample
				// loop through errorState.
				if (errorState) {
					break;
				}

				firstWave = false;
				waveWidth = 1;
				peak = samples[j];
			}

			if (debugEnabled) {
				System.out.printf("end at %d\n", j);
				for (k = 0; k < bitCount; k++) {
					System.out.printf("%d", allBytes[k]);
				}
				System.out.println();
			}

			// A stop on error is treated as the frame end; the frame checks decide whether the
			// gathered bits are valid.
			processManchesterResult(mar, allBytes, bitCount, c.mode);
			if (debugEnabled) {
				System.out.printf("ProcessManchesterResult %s\n",
						mar.getStatus() == 0 ? "Success"
								: "Error");
			}
			i++;
			// The next search starts shortly after where decoding stopped
			findFromAt = j + 100;

			// Up to three frames are tried, and only while more than 1000 samples remain past the
			// next start: with endAt 20000, stopping at 18950 gives 19050, which is not below
			// 19000, so the loop ends.
			if (i < 3 && findFromAt > 0 && findFromAt < endAt - 1000) {
				continue;
			}

			break;
		}

		return mar;
	}

	// Packs the bits into bytes of 8 data bits plus one parity bit and checks the frame
	private static void processManchesterResult(ManchesterResult mar,
			byte allBytes[], int allBits, int mode) {
		// p is the five bytes of frame overhead (header, two length bytes, CRC, trailer) and bpc
		// the 9 bits per packed byte; 100 bits give (100 - 5) / 9 = 10 bytes.
		int p = 5;
		int bpc = 9;
		int i = 0;
		int byteIdx = 0;
		int bitMask = 0x80;
		int checkErr = 0;
		int maskNessaged = 0;
		int guessCheckPartyBit = 0;
		int dataLen = 0;

		byte bytesOut[] = new byte[(allBits - p) / bpc];
		if (allBits <= 32) {
			mar.setStatus(-3);
			return;
		}

		// Each 9-bit group is 8 data bits, most significant first, then a parity bit that must
		// equal the count of 1 bits mod 2, making the total even.
		while (i < allBits && byteIdx < bytesOut.length) {
			if (bitMask == 0) {

				// An inverted header byte means the whole signal is inverted
				if (byteIdx == 0 && bytesOut[0] == 0x5A) {
					// When the first byte reads 0x5A with the wrong parity, every byte from here
					// on is complemented and its expected parity flipped; 0x5A complemented is
					// 0xA5.
					if (allBytes[i] != maskNessaged % 2) {
						guessCheckPartyBit = 1;
					}
				}

				int checkPartyBit = maskNessaged % 2;
				if (guessCheckPartyBit != 0) {
					checkPartyBit = checkPartyBit ^ 0x01;
					bytesOut[byteIdx] = (byte) ((int) bytesOut[byteIdx] ^ 0xFF);
				}

				if (allBytes[i] != checkPartyBit) {
					checkErr++;
				}

				// The big-endian length is taken from bytes 1 and 2 only if the first three bytes
				// passed parity; otherwise dataLen stays 0.
				if (byteIdx == 2 && checkErr == 0) {
					dataLen = (((int) ((int) bytesOut[1] & 0xFF)) << 8 | ((int) ((int) bytesOut[2] & 0xFF)));
				}

				byteIdx++;
				bitMask = 0x80;
				maskNessaged = 0;
				i++;
				continue;
			}

			if (allBytes[i] == 1) {
				bytesOut[byteIdx] = (byte) (bytesOut[byteIdx] | bitMask);
				maskNessaged++;
			}

			bitMask >>= 1;
			i++;
		}

		if (debugEnabled) {
			for (int dbgi = 0; dbgi < bytesOut.length; dbgi++)
				System.out.printf("%02X", bytesOut[dbgi]);
			System.out.println();
			System.out.printf("\nCheck Error Bytes:%d\n", checkErr);
		}

		// Status -3 marks a short or badly headed frame, -4 a length or trailer mismatch and -2 a
		// parity or CRC failure; setStatus ignores all three once a frame is held.
		if (bytesOut.length < 3) {
			mar.setStatus(-3);
		} else if (bytesOut[0] != (byte) 0xA5) {
			mar.setStatus(-3);
		} else if ((bytesOut.length - p) < dataLen) {
			mar.setStatus(-4);
		} else if (bytesOut[dataLen + 4] != (byte) 0x5A) {
			mar.setStatus(-4);
		} else if (checkErr > 0) {
			mar.setStatus(-2);
		} else if (Crc8.crc8(bytesOut, 1, dataLen + 3) != bytesOut[dataLen + 3]) {
			mar.setStatus(-2);
		} else {
			// Only the first good frame sets the result's mode; bytesOut is stored at full length,
			// so it may hold bytes after the trailer.
			if (mar.getFrameCount() == 0) {
				mar.mode = mode;
			}
			mar.addFrame(bytesOut);
		}
	}

	public static boolean debugEnabled = false;
}
