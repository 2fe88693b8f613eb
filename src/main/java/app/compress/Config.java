package app.compress;

import android.content.Context;

/**
 * Static settings that CompressTask copies into each builder when it runs.
 */
public class Config {
    public static boolean enabled = false;
    public static Context context = null;
    public static int limit = 100;
    public static String cachePath = null;
}
