/*
 * Samples at 48000 Hz instead of 44100, the rate RecordThread captures at, and sets syncSize to 30
 * instead of 25.
 */
package app.modem.config;

public class ConfigHighRate extends DeviceConfig {

    @Override
    public int sampleRate() {
        return 48000;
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
    public int repeatCount() {
        return 5;
    }

}
