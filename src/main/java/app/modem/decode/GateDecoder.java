/*
 * Decodes bits from sharp drops rather than sign changes. A sample at or above upperLimit arms the
 * detector, and a later sample more than 15000 below it counts as an edge. The number of samples
 * between edges picks the bit, and a gap longer than minPulseLength ends the frame. The signal
 * start comes from the inherited seekSignalStart.
 */
package app.modem.decode;

import app.modem.config.DeviceConfig;

public class GateDecoder extends ThresholdDecoder {
    /**
     * Samples that must pass after an edge before a high sample can arm the next one. Set from
     * repeatCount, the same value used for windowStart.
     */
    public int startIndex = 0;
    public boolean pending = false;
    /**
     * The first edge after configure has no preceding interval, so it only clears this flag.
     */
    public boolean first = true;
    /**
     * Value of the latest arming sample. Each new high sample replaces it, so it is not a running
     * maximum.
     */
    public int peak = 0;

    public GateDecoder() {
    }

    @Override
    public int decodeBits(SampleBuffer sample) {
        int state = 1;
        byte[] bitBuffer = sample.bitBuffer;
        short[] samples = sample.samples;
        int readPos=sample.readPos;
        int outPos = sample.outPos;
        while(readPos<sample.sampleCount) {
            if (1 != state) {
                break;
            }
            short value = samples[readPos];
            if (this.pending) {
                // With peak 20000, a sample of 4000 is an edge and one of 6000 is not.
                if (this.peak - value > 15000) {
                    if (!this.first) {
                        byte bit;
                        if (outPos >= sample.bitBuffer.length) {
                            state = 3;
                            break;
                        }

                        // Unlike EdgeDecoder, every in-window bit is stored here, including
                        // leading ones.
                        if (this.pulseCount > this.windowStart && this.pulseCount < this.windowEnd) {
                            if (this.pulseCount <= this.oneBitLength) {
                                bit = 1;
                            } else {
                                bit = 0;
                            }
                            bitBuffer[outPos++]=bit;
                        } else {
                            if (outPos < this.maxLength) {
                                outPos=0;
                                state=0;
                            } else {
                                state=2;
                                break;
                            }
                        }
                    }else{
                        this.first=false;
                    }

                    this.pending = false;
                    this.resetCounters();
                }
            }

            // This runs after the drop test, so the sample that forms an edge can re-arm only when
            // startIndex is 0 or less.
            if (this.pulseCount >= this.startIndex && value >= this.upperLimit) {
                this.pending = true;
                this.peak = value;
            }

            ++this.pulseCount;
            // Here minPulseLength caps the gap between edges. Going past it discards a short frame
            // or finishes a long one.
            if (this.pulseCount <= this.minPulseLength) {
                readPos++;
                continue;
            }else{
                if (outPos < this.maxLength) {
                    outPos=0;
                    state=0;
                } else {
                    state=2;
                    break;
                }
            }
            readPos++;
        }

        sample.outPos = outPos;
        sample.readPos = readPos;
        return state;
    }

    @Override
    public void configure(DeviceConfig config) {
        super.configure(config);
        this.startIndex = config.repeatCount();
        this.pending = false;
        this.first = true;
        this.peak = 0;
    }
}
