/*
 * Decodes with GateDecoder instead of ThresholdDecoder and returns 10000 from timeoutMillis; every
 * other value is the default.
 */
package app.modem.config;

import app.modem.decode.GateDecoder;

import com.fenvetix.lormeza5.decode.Decode;

public class ConfigDefaultDecoder extends DeviceConfig {

    @Override
    public Decode createDecoder() {
        return new GateDecoder();
    }

    @Override
    public int timeoutMillis() { // 默认是3000
        return 10000;
    }
}
