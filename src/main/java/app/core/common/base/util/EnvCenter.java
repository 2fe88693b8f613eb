package app.core.common.base.util;

/**
 * Names of the backend environments the app runs against.
 */
public class EnvCenter {
    public static String primaryEnv = "pro";
    public static String secondaryEnv = "pro";
}
