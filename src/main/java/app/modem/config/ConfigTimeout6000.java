/*
 * Keeps every default but returns 6000 from timeoutMillis instead of 3000.
 */
package app.modem.config;

public class ConfigTimeout6000 extends DeviceConfig {

    @Override
    public int timeoutMillis() { // // 默认是3000
        return 6000;
    }
}
