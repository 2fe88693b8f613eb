/*
 * Turns sign changes into bits by the number of samples between them, as ThresholdDecoder does,
 * but the interval is bounded on both sides by windowStart and windowEnd. Leading 1 bits are
 * dropped until the first 0, tracked by flag across calls. Silence of minPulseLength in-band
 * samples, or an interval outside the window, ends the frame. The signal start comes from the
 * inherited seekSignalStart.
 */
package app.modem.decode;

import app.modem.config.DeviceConfig;

public class EdgeDecoder extends ThresholdDecoder {
    /**
     * Set once a 0 bit is decoded, and bits are stored only from then on. Cleared whenever the
     * frame is discarded.
     */
    public boolean flag = false;

    public EdgeDecoder() {
    }

    @Override
    public int decodeBits(SampleBuffer sample) {
        int state = 1;
        byte[] bitBuffer = sample.bitBuffer;
        short[] samples = sample.samples;
        int readPos = sample.readPos;
        int outPos = sample.outPos;

        while(readPos < sample.sampleCount) {
            if (1 != state) {
                break;
            }
            short value=samples[readPos];
            boolean inRange=value >= this.lowerLimit && value <= this.upperLimit;
            int pulses=pulseCount+1;
            pulseCount=pulses;
            boolean edge;
            // An edge needs the sample to pass the far limit: from positive it must drop below
            // lowerLimit, and from zero or negative it must rise above upperLimit.
            if(!inRange){
                this.runCount = 0;
                if (this.direction > 0) {
                    if (value >= this.lowerLimit) {
                        edge=false;
                    } else {
                        this.direction = -1;
                        edge=true;
                    }
                } else if (value <= this.upperLimit) {
                    edge=false;
                } else {
                    this.direction = 1;
                    edge=true;
                }
            } else {
                edge=false;
                ++this.runCount;
                // Silence: a short frame is discarded and seeking restarts, while a long one
                // finishes with state 2.
                if(this.runCount >= this.minPulseLength) {
                    if (outPos < this.maxLength) {
                        outPos=0;
                        this.flag=false;
                        state=0;
                    } else {
                        state = 2;
                        break;
                    }
                }
            }

            if(edge){
                byte bit;
                if (outPos >= sample.bitBuffer.length) {
                    state = 3;
                    break;
                }

                // Bounds are exclusive at both ends. With oneBitLength 15, an interval of 12 gives
                // 1 and one of 20 gives 0.
                if (pulses > this.windowStart && pulses < this.windowEnd) {
                    if (pulses <= this.oneBitLength) {
                        bit=1;
                    } else {
                        bit=0;
                        this.flag = true;
                    }
                    if (this.flag) {
                        bitBuffer[outPos++]=bit;
                    }
                }else{
                    // An interval outside the window ends the frame the same way silence does.
                    if (outPos < this.maxLength) {
                        outPos=0;
                        this.flag=false;
                        state=0;
                    } else {
                        state=2;
                        break;
                    }
                }
                // Interval counting restarts from this edge.
                this.resetCounters();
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
        this.flag = false;
    }
}
