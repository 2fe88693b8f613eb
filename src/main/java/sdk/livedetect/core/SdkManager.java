/*
 * Holds a shared static instance slot, a log tag built from the class's simple name, and a status
 * listener.
 */
package sdk.livedetect.core;

/**
 *
 * SdkManager
 */
public class SdkManager {

    public String tag = SdkManager.class.getSimpleName();
    public StatusListener listener;

    public static SdkManager instance;

    public interface StatusListener {
        void onStatus();
    }

}
