/*
 * Carries data between decoder stages: samples are read from readPos up to sampleCount, bit slots
 * are written at outPos, and packed bytes land in frameBuffer with their count in inputMark.
 */
package app.modem.decode;

public class SampleBuffer {
   public short[] samples;
   public int readPos;
   public int sampleCount;
   public int outPos;
   public int inputMark;
   public byte[] bitBuffer;
   public byte[] frameBuffer;

   public SampleBuffer() {
      this.samples = null;
      this.readPos = 0;
      this.sampleCount = 0;
      this.outPos = 0;
      this.inputMark = 0;
      this.bitBuffer = new byte[102400];
      this.frameBuffer = new byte[1024];
   }

   public void reset() {
      this.readPos = 0;
      this.sampleCount = 0;
      this.outPos = 0;
      this.inputMark = 0;
   }
}
