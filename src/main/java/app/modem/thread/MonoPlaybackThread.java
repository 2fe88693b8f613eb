/*
 * Playback thread that puts the same samples on both stereo channels and sends the data with no
 * leading silence. It replaces the encoding, the channel interleaving and the idle buffer of
 * PlaybackThread, and inherits the queue and the run loop.
 */
package app.modem.thread;

import app.modem.config.DeviceConfig;

/**
 * 左右声道发送相同数据的播放线程
 */
public class MonoPlaybackThread extends PlaybackThread {


    public MonoPlaybackThread(DeviceConfig config) {
        super(config);

    }

    @Override
    public short[] interleaveTone(short[] samples) { //声道交替
        int i;
        short[] result = new short[samples.length * 2];
        for (i = 0; i < samples.length; i++) {
            result[2 * i] = samples[i];
            result[2 * i + 1] = samples[i];
        }
        return result;
    }
    @Override
    public short[] encode(byte[] data) { //编码
        // With repeat at 0 the fillZeros call writes nothing, and the array is exactly
        // samplesFor(data) long.
        int repeat = 0;
        short[] samples = new short[repeat * encoder.zeroStart.length + this.encoder.samplesFor(data)];
        int offset = 0;
        offset = this.encoder.fillZeros(samples, offset, repeat * encoder.zeroStart.length);
        offset = this.encoder.encodeBytes(samples, offset, data, data.length);
        return samples;
    }

    @Override
    public void initTrack() {
        super.initTrack();
        // The idle buffer becomes 10240 samples of the repeating toneBuffer on both channels. This
        // replaces the base class's buffer, whose left channel is silent.
        short[] silence = new short[10240];
        silenceBuffer = makeTone(silence.length);
        silenceBuffer = interleaveTone(silenceBuffer);
    }
}
