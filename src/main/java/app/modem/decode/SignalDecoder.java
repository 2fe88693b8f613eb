/*
 * Drives decoding as a stage machine and packs the result into bytes. While samples remain, step
 * alternates between seekSignalStart and decodeBits. Once a stage of 2 or more comes back, it
 * packs bitBuffer into frameBuffer. Counters, direction and stage live in fields, so decoding
 * continues across calls with fresh samples. processInput must be called first, because configure
 * sets the limits and resets stage to 0.
 */
package app.modem.decode;

import com.fenvetix.lormeza5.decode.Decode;

import app.modem.config.DeviceConfig;

public class SignalDecoder extends Decode {
    /**
     * Default only; configure replaces it with the baud rate.
     */
    public float sampleRate;
    public int stage = 0;
    public int direction;
    public int minPulseLength;
    public int lowerLimit;
    public int upperLimit;
    public int oneBitLength;
    public int maxLength;
    public int pulseCount;
    public int runCount;
    public int threshold;

    public SignalDecoder() {
        this.sampleRate = 4800.0F;
        this.stage = 0;
        this.direction = 0;
    }

    @Override
    public Decode.DecodeState step(SampleBuffer sample) {
        // Stage 0 seeks and 1 decodes, while 2 (frame done) and 3 (bitBuffer full) leave the loop.
        // If samples run out first, the stage is kept for the next call.
        while(sample.readPos < sample.sampleCount && this.stage < 2) {
            switch (this.stage) {
                case 0:
                    this.state = Decode.DecodeState.DECODE_IDLE;
                    this.stage = this.seekSignalStart(sample);
                    break;
                case 1:
                    this.state = Decode.DecodeState.DECODE_DECODING;
                    this.stage = this.decodeBits(sample);
            }
        }

        // Stage stays at 4 or 5 after packing, so later calls skip sampling and pack again until
        // configure resets it.
        if (this.stage >= 2) {
            byte[] bitBuffer = sample.bitBuffer;
            byte[] frameBuffer = sample.frameBuffer;

            int start;
            // Starts at slot 20 and skips zero slots up to the first 1. With 20 or fewer slots,
            // nothing is packed.
            for(start=20;start<sample.outPos && bitBuffer[start]!=1;start++);

            // Pack the bit stream into bytes, most significant bit first; a one spans two slots
            byte mask = 8;
            byte value = 0;
            int bitLength=sample.outPos;
            int frameLength=0;

            // Slots 1,1,0,1,1 give bits 1,0,1 in positions 7, 6 and 5. Bits after the last
            // complete byte are not written.
            do {
                if (start >= bitLength) {
                    break;
                }
                byte bit=bitBuffer[start];
                mask--;
                if (bit == 1) {
                    value |= (byte)(1 << mask);
                    start+=2;
                }else{
                    start++;
                }
                if(mask<=0){
                    frameBuffer[frameLength++]=value;
                    // Packing stops once frameBuffer is full.
                    if(frameLength>=frameBuffer.length){
                        break;
                    }
                    mask=8;
                    value=0;
                }
            } while(start<bitLength);

            // Callers read the number of packed bytes from inputMark.
            sample.inputMark = frameLength;
            this.stage = frameLength > 0 ? 5 : 4;
            if (this.stage >= 4) {
                this.state = Decode.DecodeState.DECODE_COMPLETE;
            } else {
                this.state = Decode.DecodeState.DECODE_ERROR;
            }
        }

        return this.state;
    }

    /**
     * Skips samples inside the silence band. The first sample outside it sets direction, clears
     * counters and outPos, and returns 1 with readPos on that sample so decodeBits processes it.
     * If none is found, it returns 0 with readPos at sampleCount.
     */
    public int seekSignalStart(SampleBuffer sample) {
        short[] samples = sample.samples;
        int index = sample.readPos;
        int state = 0;
        while(true) {
            if (index < sample.sampleCount) {
                short value = samples[index];
                if (value >= this.lowerLimit && value <= this.upperLimit) {
                    ++index;
                    continue;
                }
                if (value > this.upperLimit) {
                    this.direction = 1;
                } else {
                    this.direction = -1;
                }

                this.resetCounters();
                sample.outPos = 0;
                state=1;
            }

            sample.readPos = index;
            return state;
        }
    }

    public void resetCounters() {
        this.pulseCount = 0;
        this.runCount = 0;
    }

    @Override
    public void processInput(DeviceConfig config) {
        // Call before feeding samples.
        this.state = Decode.DecodeState.DECODE_IDLE;
        this.configure(config);
    }

    // Provided by subclasses
    public int decodeBits(SampleBuffer sample) {
        throw null;
    }

    // Provided by subclasses
    public void configure(DeviceConfig config) {
        throw null;
    }
}
