/*
 * Turns bytes into 16-bit PCM samples by frequency shift keying, writing each bit as one fixed
 * waveform table. A one changes sign halfway through its slot, while a zero keeps one sign for the
 * whole slot. A caller sizes the output with samplesFor, may pad it with fillZeros, then calls
 * encodeBytes, which puts zero slots from writePreamble before and after the data. Each write
 * picks the Start or Alt table from the sign of the last sample already in the buffer, so the
 * signal flips sign at every slot boundary.
 */
package app.modem.encode;

public class FskEncoder {    // FSK调制调制编码
        // '1' 位波形，按前一采样的极性选择起始或反相波形
        public short[] oneStart = {20000,32767, 32767, 32767, 32767, 32767, 32767, 32767,20000,-20000,-32767, -32767, -32767, -32767, -32767, -32767, -32767,-20000 };
        public short[] oneAlt = {-20000,-32767, -32767, -32767, -32767, -32767, -32767, -32767,-20000,20000,32767, 32767, 32767, 32767, 32767, 32767, 32767,20000 };
        // '0' 位波形，按前一采样的极性选择起始或反相波形
        public short[] zeroStart = {20000, 32767, 32767, 32767, 32767, 32767, 32767, 32767, 32767, 32767, 32767, 32767, 32767,
                32767, 32767, 32767, 32767, 32767, 20000};
        public short[] zeroAlt = {-20000, -32767, -32767, -32767, -32767, -32767, -32767, -32767, -32767, -32767, -32767, -32767,
                -32767, -32767, -32767, -32767, -32767, -20000};
    /**
     * Counts every slot at zeroStart's length, the longest table (the other three are one sample
     * shorter), so the array is never too short and any unused trailing samples stay zero. For 2
     * bytes: 19 * (50 + 16 + 10) = 1444.
     */
    public int samplesFor(byte[] data) {
        int packetSize = 50 * zeroStart.length
                + 8 * zeroStart.length * data.length
                + 10 * zeroStart.length;
        return packetSize;
    }
    /**
     * Writes length zeros starting at outputOffset and returns the index just after them; a length
     * of zero or less writes nothing.
     */
    public int fillZeros(short[] output, int outputOffset, int length) {
        while (length > 0) {
            output[outputOffset] = 0;
            outputOffset++;
            length--;
        }

        return outputOffset;
    }
    // Writes 50 repetitions of the ZERO tone, then the data bits,
    // then 10 more repetitions of the ZERO tone.
    public int encodeBytes(short[] output, int outputOffset, byte[] data, int messageSize) {
        int offset = writePreamble(output, outputOffset, 50);
        // Only the first messageSize bytes are encoded, but samplesFor sizes the output by
        // data.length, so messageSize must not exceed data.length.
        for (int i = 0; i < messageSize; ++i) {
            byte b = data[i];
            for (int bit = 0; bit < 8; ++bit) {
                // Bits go least significant first, so 0x05 is sent as 1,0,1,0,0,0,0,0. The mask
                // keeps the sign extension of negative bytes from mattering.
                byte value = (byte) ((b >> bit) & 1);
                if (value != 0) {
                    // A positive last sample selects oneAlt, which starts negative. oneStart ends
                    // negative, so a following one uses oneStart again and still flips sign at the
                    // boundary. At offset 0 there is no previous sample, so the Start table is
                    // used.
                    if (offset > 0 && output[offset - 1] > 0) {
                        System.arraycopy(oneAlt, 0, output, offset, oneAlt.length);
                        offset += oneAlt.length;
                    } else {
                        System.arraycopy(oneStart, 0, output, offset, oneStart.length);
                        offset += oneStart.length;
                    }
                } else {
                    if (offset > 0 && output[offset - 1] > 0) {
                        System.arraycopy(zeroAlt, 0, output, offset, zeroAlt.length);
                        offset += zeroAlt.length;
                    } else {
                        System.arraycopy(zeroStart, 0, output, offset, zeroStart.length);
                        offset += zeroStart.length;
                    }
                }
            }

        }

        return writePreamble(output, offset, 10);
    }

    public final int writePreamble(short[] output, int outputOffset, int repetitions) { //前导
        // Starts with zeroAlt when the last sample is positive, then switches table on each
        // repetition, giving a square wave two slots per period that keeps the sign flip at every
        // boundary.
        boolean alt = (outputOffset > 0) && (output[outputOffset - 1] > 0);

        for (int i = 0; i < repetitions; i++, alt = !alt) {
            short[] pre = (alt ? zeroAlt : zeroStart);
                System.arraycopy(pre, 0, output, outputOffset, pre.length);
                outputOffset += pre.length;
        }
        return outputOffset;
    }

}
