/*
 * Pairs EdgeDecoder with MonoPlaybackThread, which puts the same samples on both channels, and
 * shortens timeoutMillis from the default 3000 to 1000.
 */
package app.modem.config;

import app.modem.decode.EdgeDecoder;
import app.modem.thread.MonoPlaybackThread;
import app.modem.thread.PlaybackThread;

import com.fenvetix.lormeza5.decode.Decode;

public class ConfigPlaybackDecoder extends DeviceConfig {

    @Override
    public int timeoutMillis() { // 默认是3000
        return 1000;
    }

    @Override
    public Decode createDecoder() {
        return new EdgeDecoder();
    }

    @Override
    public PlaybackThread createPlayback() { //左右声道发送相同数据
        return new MonoPlaybackThread(this);
    }
}
