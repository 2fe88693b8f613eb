/*
 * Decodes bits from audio samples by measuring half-cycles by sign, using a primary track for the
 * current half-cycle and a secondary track for samples of the opposite sign. An opposite-sign run
 * of up to unitLength samples is merged back into the primary, so a brief glitch does not count as
 * a transition. A longer run becomes the new primary, and the length of the finished primary picks
 * the bit. seekSignalStart finds the first run longer than unitLength, and decodeBits then writes
 * bit slots until silence, a full track or the end of the samples. configure must run first, since
 * it sizes both tracks from windowEnd and sets the thresholds.
 */
package app.modem.decode;

import app.modem.config.DeviceConfig;

public class DualTrackDecoder extends ThresholdDecoder {
    /**
     * Hysteresis half-width taken from startDelay; configure derives the two thresholds below from
     * it.
     */
    public int positiveCheck = 0;
    /**
     * In decodeBits, samples strictly between negativeThreshold and positiveThreshold leave
     * direction unchanged, so values near zero cannot flip the sign.
     */
    public int negativeThreshold = 0;
    public int positiveThreshold = 0;
    /**
     * Set by the first 0 bit. Until then decoded 1 bits are dropped, so a leading run of ones
     * never reaches bitBuffer.
     */
    public boolean pending = false;
    /**
     * Longest opposite-sign run, in samples, that still counts as a glitch; a longer run is a
     * transition. A sample rate of 48000 with gapMillis of 100 gives 480.
     */
    public int unitLength = 0;
    /**
     * Samples of the current half-cycle; clearPrimary caps its capacity at windowEnd.
     */
    public SignalTrack primaryTrack = new SignalTrack();
    /**
     * Opposite-sign samples that are either merged into the primary or promoted to become the new
     * primary.
     */
    public SignalTrack secondaryTrack = new SignalTrack();

    public DualTrackDecoder() {
    }

    @Override
    public int decodeBits(SampleBuffer sample) {
        // 1 keeps decoding, 0 sends step back to seeking, and 2 finishes the frame for packing.
        int state = 1;
        boolean end = false;
        byte[] bitBuffer = sample.bitBuffer;
        short[] samples = sample.samples;
        int readPos = sample.readPos;
        int outPos = sample.outPos;

        int count;
        for(;readPos < sample.sampleCount;readPos++){
            if (1 != state) {
                break;
            }
            short value = samples[readPos];
            boolean inRange = value >= this.lowerLimit && value <= this.upperLimit;
            // Counts consecutive samples inside the silence band; minPulseLength of them in a row
            // ends the frame.
            if (inRange) {
                count = this.runCount + 1;
                this.runCount = count;
                if (count >= this.minPulseLength) {
                    end = true;
                }
            } else {
                this.runCount = 0;
            }

            // With positiveCheck 500, a sample of 300 after a negative run still counts as
            // negative.
            if (value >= this.positiveThreshold) {
                this.direction = 1;
            } else if (value <= this.negativeThreshold) {
                this.direction = -1;
            }

            // Same sign as the primary: append the sample, then fold in any pending opposite-sign
            // samples so a short glitch lengthens the half-cycle instead of splitting it. Either
            // call returns false when the track is full, which ends the frame.
            if (this.direction == this.primaryTrack.sign) {
                if (this.primaryTrack.append(value, this.direction) && this.primaryTrack.appendTrack(this.secondaryTrack)) {
                    this.clearSecondary();
                } else {
                    count = this.primaryTrack.count;
                    int secondaryCount = this.secondaryTrack.count;
                    end = true;
                }
            } else {
                // Opposite sign: collect it until the run proves longer than unitLength.
                this.secondaryTrack.sign = this.direction;
                if (this.secondaryTrack.append(value, this.direction)) {
                    // A run longer than unitLength is a real transition, so the finished primary
                    // length picks the bit. With oneBitLength 15, a primary of 12 samples gives 1
                    // and one of 20 gives 0.
                    if (this.secondaryTrack.count > this.unitLength) {
                        byte bit;
                        if (this.primaryTrack.count <= this.oneBitLength) {
                            bit=1;
                        } else {
                            bit=0;
                            this.pending = true;
                        }
                        if (this.pending) {
                            bitBuffer[outPos++] = bit;
                        }
                        // The secondary run becomes the new primary and keeps counting from its
                        // current length.
                        this.primaryTrack.copyFrom(this.secondaryTrack);
                        this.clearSecondary();
                    }
                } else {
                    count = this.primaryTrack.count;
                    int secondaryCount = this.secondaryTrack.count;
                    // The secondary track is full, so this run is too long for any bit and the
                    // frame ends.
                    end = true;
                }
            }

            // Ending clears both tracks. A frame with fewer than maxLength slots is discarded and
            // seeking restarts; otherwise it is kept for packing.
            if (end) {
                this.clearPrimary();
                if (outPos < this.maxLength) {
                    outPos = 0;
                    state = 0;
                } else {
                    state = 2;
                }

                this.pending = false;
            }
        }

        // Cursors are written back so the next call resumes here. After a non-1 state, readPos is
        // already past the sample that ended decoding.
        sample.outPos = outPos;
        sample.readPos = readPos;
        return state;
    }

    @Override
    public int seekSignalStart(SampleBuffer sample) {
        boolean end = false;
        short[] samples = sample.samples;
        int readPos = sample.readPos;
        for(;
            readPos < sample.sampleCount && !end;
            readPos++) {
            // Here zero counts as negative, while decodeBits uses the hysteresis thresholds
            // instead.
            short value = samples[readPos];
            if (value > 0) {
                this.direction = 1;
            } else {
                this.direction = -1;
            }

            boolean inRange = value >= this.lowerLimit && value <= this.upperLimit;
            // The primary sign is fixed only by the first sample outside the silence band; until
            // then samples are skipped.
            if (!inRange) {
                if (this.primaryTrack.sign == 0) {
                    this.primaryTrack.sign=this.direction;
                }
            }

            if (this.primaryTrack.sign == 0) {
                continue;
            }

            if (this.direction == this.primaryTrack.sign) {
                if (this.primaryTrack.append(value, this.direction) && this.primaryTrack.appendTrack(this.secondaryTrack)) {
                    this.clearSecondary();
                    // A primary run longer than unitLength, after merging any glitch, marks the
                    // signal start.
                    if (this.primaryTrack.count <= this.unitLength) {
                        continue;
                    }
                    this.resetCounters();
                    sample.outPos = 0;
                    this.pending=false;
                }else{
                    // A full primary cannot hold the start, so the tracks are cleared and the
                    // search goes on from the next sample.
                    this.clearPrimary();
                    continue;
                }
            } else {
                this.secondaryTrack.sign = this.direction;
                if (this.secondaryTrack.append(value, this.direction)) {
                    // An opposite run longer than unitLength also marks the start, and it becomes
                    // the primary so that decodeBits measures from it.
                    if (this.secondaryTrack.count <= this.unitLength) {
                        continue;
                    }
                    this.resetCounters();
                    sample.outPos = 0;
                    this.primaryTrack.copyFrom(this.secondaryTrack);
                    this.primaryTrack.sign=this.direction;
                    this.clearSecondary();
                }else{
                    this.clearPrimary();
                    continue;
                }
            }
            // Reached only once a start is found; the loop update still moves readPos past this
            // sample.
            end=true;
        }
        sample.readPos=readPos;
        return end?1:0;
    }

    @Override
    public void configure(DeviceConfig config) {
        // Must come first: it sets windowEnd, which clearPrimary uses as the track capacity.
        super.configure(config);
        config.gapMillis();
        // Integer division, so a gapMillis of 0 throws ArithmeticException.
        this.unitLength = config.sampleRate() / config.gapMillis();
        this.clearPrimary();
        this.positiveCheck = config.startDelay();
        this.negativeThreshold = 0 - this.positiveCheck;
        this.positiveThreshold = 0 + this.positiveCheck;
    }

    /**
     * Empties both tracks and sets their signs to 0; allocate reuses an array that is already long
     * enough.
     */
    public void clearPrimary() {
        this.clearSecondary();
        this.primaryTrack.allocate(this.windowEnd);
        this.primaryTrack.count = 0;
        this.primaryTrack.sign = 0;
    }

    public void clearSecondary() {
        this.secondaryTrack.allocate(this.windowEnd);
        this.secondaryTrack.count = 0;
        this.secondaryTrack.sign = 0;
    }

    /**
     * Sample run with a fixed capacity, plus a count of positive and negative samples. Its sign
     * follows the majority and keeps its previous value on a tie.
     */
    public class SignalTrack {
        public short[] samples = null;
        public int count = 0;
        public int capacity = 0;
        public int sign = 0;
        public int positiveSum = 0;
        public int negativeSum = 0;

        public SignalTrack() {
        }

        /**
         * Copies other after this track's samples and adds its counts. If the result would exceed
         * capacity it returns false and changes nothing. other itself is left untouched, so
         * callers clear it afterwards.
         */
        public boolean appendTrack(SignalTrack other) {
            if (this.count + other.count <= this.capacity) {
                System.arraycopy(other.samples, 0, this.samples, this.count, other.count);
                this.count += other.count;
                this.positiveSum += other.positiveSum;
                this.negativeSum += other.negativeSum;
                this.updateSign();
                return true;
            } else {
                return false;
            }
        }

        /**
         * direction above 0 counts as positive; 0 and below both count as negative.
         */
        public boolean append(short value, int direction) {
            if (this.count < this.capacity) {
                this.samples[this.count++] = value;
                if (direction > 0) {
                    ++this.positiveSum;
                } else {
                    ++this.negativeSum;
                }

                this.updateSign();
                return true;
            } else {
                return false;
            }
        }

        /**
         * Replaces this track's contents, counts and sign with other's. It returns false and
         * changes nothing if other holds more samples than this capacity.
         */
        public boolean copyFrom(SignalTrack other) {
            if (other.count > this.capacity) {
                return false;
            } else {
                this.count = other.count;
                this.negativeSum = other.negativeSum;
                this.positiveSum = other.positiveSum;
                this.sign = other.sign;
                System.arraycopy(other.samples, 0, this.samples, 0, this.count);
                return true;
            }
        }

        /**
         * Reallocates only when the array is missing or shorter than size. A larger array is kept,
         * and capacity stays at its earlier value. It clears count and both sums but leaves sign
         * for the caller to reset.
         */
        public int allocate(int size) {
            if (this.samples == null) {
                this.samples = new short[size];
                this.capacity = size;
            } else if (this.samples.length < size) {
                this.samples = new short[size];
                this.capacity = size;
            }

            this.count = 0;
            this.positiveSum = 0;
            this.negativeSum = 0;
            return this.capacity;
        }

        /**
         * With 3 positive and 3 negative samples, sign stays as it was, which may be 0.
         */
        public final int updateSign() {
            if (this.positiveSum > this.negativeSum) {
                this.sign = 1;
            } else if (this.positiveSum < this.negativeSum) {
                this.sign = -1;
            }

            return this.sign;
        }
    }
}
