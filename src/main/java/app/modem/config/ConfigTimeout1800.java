/*
 * Keeps every default but returns 1800 from timeoutMillis instead of 3000.
 */
package app.modem.config;

public class ConfigTimeout1800 extends DeviceConfig {

    @Override
    public int timeoutMillis() { // // 默认是3000
        return 1800;
    }
}
