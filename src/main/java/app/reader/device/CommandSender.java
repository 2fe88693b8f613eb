/*
 * Serves as the IDataSender handed to the native driver; its constructor only checks that the
 * sample rate lies within 4000 to 48000 Hz.
 */
package app.reader.device;

import cn.com.fmsh.cube.util.IDataSender;

public class CommandSender implements IDataSender {
    public CommandSender(int sampleRate, int timeoutMS, int retries) {
        if (sampleRate < 4000 || sampleRate > 48000) {
            throw new IllegalArgumentException(sampleRate + "Hz is not a supported sample rate.");
        }
    }
}
