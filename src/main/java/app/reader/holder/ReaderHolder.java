/*
 * Holds one DeviceReader created with the holder, plus a static holder slot.
 */
package app.reader.holder;

import app.reader.device.DeviceReader;

public class ReaderHolder {
    public static ReaderHolder instance;
    public DeviceReader reader = null;

    public ReaderHolder()
    {
        reader = new DeviceReader();
    }
}
