/*
 * Default modem settings as methods that return constants, plus factories for the decoder and the
 * playback thread; subclasses override only the values they change. DecodeThread builds its
 * decoder with createDecoder and passes this config to the decoder's processInput. RecordThread
 * takes sampleRate for capture. createPlayback hands this same config to the new thread.
 */
package app.modem.config;

import app.modem.decode.ThresholdDecoder;
import app.modem.thread.PlaybackThread;

import com.fenvetix.lormeza5.decode.Decode;

public class DeviceConfig {

    public int repeatCount() { // 文件读取发送次数
        return 5;
    }

    public int sampleRate() { //采样率 44100
        return 44100;
    }

    public int syncSize() {//   同步字头 25
        return 25;
    }

    public int pilotSize() {  // 引导头 30
        return 30;
    }

    public int frameSize() {   // 数据包长度  148-2400, 144-4800
        return 144;
    }

    public int tailSize() {    //帧尾  40
        return 40;
    }

    public int timeoutMillis() {    // 解码时间  3000
        return 3000;
    }

    public int baudRate() {       // 波特率
        return 4800;
    }

    public int gapMillis() {
        return 0;
    }

    public int startDelay() {   // 文件读取发送时间间隔
        return 0;
    }

    public Decode createDecoder() {
        return new ThresholdDecoder();
    }



    public PlaybackThread createPlayback() { // 播放时，左右声道都发数据
        return new PlaybackThread(DeviceConfig.this);
    }
}
