/*
 * Runs a decode loop over sample buffers taken from a PollingWorker's queue. While no signal is
 * pending, each buffer is searched for a preamble; a hit calls onStart and marks the signal
 * pending. Buffers are then appended into one working array until the end of the signal is
 * detected or the array is nearly full, after which WaveDecoder.decodeManchester runs and the
 * callback gets the result. The loop stops once the worker reports it is no longer running.
 */
package com.newland.mobjack_me30e.inner;

import com.fenvetix.lormeza6.LormeZaController;

public class SignalDecodeTask implements Runnable {

    public final PollingWorker reader;

    public SignalDecodeTask(PollingWorker reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        // While startAt is at most 52795, a further buffer of up to 2205 samples still fits in
        // these 55000.
        short buff[] = new short[55000];
        int lastScore = 0;

        while (true) {
            int startAt = 0;
            while (true) {
                // Checked before every poll, so clearing the running flag ends the thread at its
                // next pass.
                if (!PollingWorker.isRunning(this.reader)) {
                    PollingWorker.setRunning(this.reader, false);
                    return;
                }
                try {
                    Thread.sleep(50L);
                    short[] sampleBuffer = PollingWorker.getQueue(this.reader).poll();
                    if (sampleBuffer == null) {
                        continue;
                    }

                    // Until a preamble is seen, only the latest buffer is kept
                    if (!PollingWorker.isPending(this.reader)) {
                        int preIncompleteCycleIndex = WaveDecoder.findPreamble(sampleBuffer, 0, sampleBuffer.length);
                        if (preIncompleteCycleIndex >= 0) {
                            // A preamble starting within the first 200 samples keeps the previous
                            // buffer in front of this one, so samples just before the match are
                            // decoded too; a later start overwrites from index 0.
                            if (preIncompleteCycleIndex > 200) {
                                startAt = 0;
                            }
                            PollingWorker.getCallback(this.reader).onStart();
                            PollingWorker.setPending(this.reader, true);
                        } else {
                            if (lastScore < preIncompleteCycleIndex) {
                                lastScore = preIncompleteCycleIndex;
                            } else {
                                if (preIncompleteCycleIndex >= -3 && lastScore < -50) {
                                    startAt = 0;
                                    System.out.println("Perheps DATA");
                                }
                                if (preIncompleteCycleIndex >= -3) {
                                    lastScore = 0;
                                }
                            }
                            startAt = 0;
                        }
                    }

                    System.arraycopy(sampleBuffer, 0, buff, startAt, sampleBuffer.length);
                    startAt += sampleBuffer.length;

                    // Decode once the signal has ended or the buffer is nearly full
                    if (PollingWorker.isPending(this.reader) && (WaveDecoder.detectEndOfSignal(sampleBuffer, 0, sampleBuffer.length) > 0 || startAt > 52795)) {
                        try {
                            if (PollingWorker.getCallback(this.reader).isSupported()) {
                                System.out.printf("To decode %d samples\n", startAt);
                            }
                            ManchesterResult mr = WaveDecoder.decodeManchester(buff, startAt);
                            if (mr != null) {
                                PollingWorker.getCallback(this.reader).onPacketReceived(mr);
                            } else {
                                PollingWorker.getCallback(this.reader).onDecodeResult(LormeZaController.DecodeResult.DECODE_UNKNOWN_ERROR);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Pending is cleared even when decoding throws, and the break returns to
                        // the outer loop, which resets startAt so the next signal fills the array
                        // from the start.
                        PollingWorker.setPending(this.reader, false);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
