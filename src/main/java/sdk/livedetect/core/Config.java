/*
 * Process-wide static settings; of these, the playback classes read only enabledFlag.
 */
package sdk.livedetect.core;

/**
 * 配置
 * Config
 *
 */
public class Config {
    public static boolean enabled;
    /**
     * 加载提示音并使用对应的播放时长
     */
    public static boolean enabledFlag = true;
    public static String versionCode = "012";
    public static boolean debug = true;
    public static String failureCode = "-1";
    public static int timeoutSeconds = 8;

}
