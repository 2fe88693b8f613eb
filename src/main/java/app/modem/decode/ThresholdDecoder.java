/*
 * Base bit decoder that detects sign changes across a band of plus or minus threshold around zero
 * and turns the sample count between changes into a bit. Short intervals give 1 and longer ones 0.
 * configure derives the band, the one-bit limit and the window from the device configuration, and
 * subclasses call it first and build on these fields.
 */
package app.modem.decode;

import app.modem.config.DeviceConfig;

public class ThresholdDecoder extends SignalDecoder {
    public int windowStart;
    public int windowEnd;

    public ThresholdDecoder() {
        this.windowStart = 0;
        this.windowEnd = 0;
    }

    @Override
    public int decodeBits(SampleBuffer sample) {
        int state = 1;
        byte[] bitBuffer = sample.bitBuffer;
        short[] samples = sample.samples;
        int readPos=sample.readPos;
        int outPos = sample.outPos;
        for(;readPos<sample.sampleCount;readPos++){
            if (1 != state) {
                break;
            }
            short value = samples[readPos];
            boolean inRange = value >= this.lowerLimit && value <= this.upperLimit;
            // Samples since the last edge, this one included.
            int pulses = this.pulseCount + 1;
            this.pulseCount=pulses;
            boolean edge;

            if (!inRange) {
                this.runCount = 0;
                // A direction of 0 behaves as negative, so an edge from it must rise above
                // upperLimit.
                if (this.direction > 0) {
                    if (value >= this.lowerLimit) {
                        edge = false;
                    } else {
                        this.direction = -1;
                        edge = true;
                    }
                } else if (value <= this.upperLimit) {
                    edge = false;
                } else {
                    this.direction = 1;
                    edge = true;
                }
            } else {
                edge = false;
                ++this.runCount;
                // Silence: a frame shorter than maxLength is dropped and seeking restarts. A
                // longer one finishes with state 2 and readPos left on this sample.
                if (this.runCount >= this.minPulseLength) {
                    if (outPos < this.maxLength) {
                        outPos=0;
                        state=0;
                    } else {
                        state = 2;
                        break;
                    }
                }
            }

            if (edge) {
                // State 3 stops decoding when bitBuffer has no room, and step then packs what was
                // decoded.
                if (outPos >= sample.bitBuffer.length) {
                    state = 3;
                    break;
                }

                // An interval of windowStart samples or fewer discards the frame; there is no
                // upper bound here.
                if (pulses > this.windowStart) {
                    byte bit;
                    if (pulses <= this.oneBitLength) {
                        bit=1;
                    } else {
                        bit=0;
                    }
                    bitBuffer[outPos++]=bit;
                }else{
                    outPos=0;
                    state=0;
                }
                this.resetCounters();
            }
        }
        sample.outPos=outPos;
        sample.readPos=readPos;
        return state;
    }

    @Override
    public void configure(DeviceConfig config) {
        this.direction = 0;
        // Truncated to short before it forms the silence band.
        this.threshold = (short)config.timeoutMillis();
        this.lowerLimit = -this.threshold;
        this.upperLimit = this.threshold;
        // From here on sampleRate holds the baud rate; the device sample rate is read from config
        // below.
        this.sampleRate = config.baudRate();
        this.maxLength = config.tailSize();
        this.minPulseLength = config.pilotSize();
        this.stage = 0;
        float ratio = (float)config.sampleRate() / this.sampleRate;
        // ratio is samples per baud, and the one-bit limit is 1.5 times it, truncated. At 48000
        // samples per second and 4800 baud, ratio 10 gives 15.
        this.oneBitLength = (int)(((float)1 * ratio / 2.0F) + ratio);
        this.windowStart = config.repeatCount();
        this.windowEnd = config.syncSize();
    }
}
