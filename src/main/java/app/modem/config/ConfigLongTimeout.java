/*
 * Keeps every default but returns 20000 from timeoutMillis instead of 3000.
 */
package app.modem.config;

public class ConfigLongTimeout extends DeviceConfig {

    @Override
    public int timeoutMillis() { // 默认是3000
        return 20000;
    }
}
