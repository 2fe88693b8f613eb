package app.device.info;

/**
 * Process-wide settings of the old platform layer: the backend's base URL, the login token sent as
 * AUTHORIZATION, the app's source and version codes and the card-reader keys.
 */
public class AppConfig {
    public static String baseUrl = "https://mpos.example/mpos7.0/api/";
    public static String token;
    public static String sourceCode = "MPOS";
    public static String versionCode;
    public static String audioDeviceSuffix = "";
    public static String deviceKeySuffix = "";
    public static String cachedValue = "";
}
