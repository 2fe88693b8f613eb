/*
 * Returns 9600 from gapMillis and 2000 from startDelay, which are both 0 by default. It sets
 * syncSize to 30 and decodes with DualTrackDecoder; pilot size and repeat count match the
 * defaults.
 */
package app.modem.config;

import app.modem.decode.DualTrackDecoder;

import com.fenvetix.lormeza5.decode.Decode;

public class Config9600 extends DeviceConfig {
    @Override
    public int gapMillis() {
        return 9600;
    }

    @Override
    public int startDelay() {
        return 2000;
    }

    @Override
    public int syncSize() {
        return 30;
    }

    @Override
    public int pilotSize() {
        return 30;
    }

    @Override
    public int repeatCount() { //发送次数
        return 5;
    }

    @Override
    public Decode createDecoder() {
        return new DualTrackDecoder();
    }
}
