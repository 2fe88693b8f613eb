/*
 * Holds static compression settings; CompressTask copies maxSize and cacheDir into each job.
 */
package app.compress;

import android.content.Context;

public class Config {
    public static boolean initialized = false;
    public static Context context = null;
    public static int maxSize = 100;
    public static String cacheDir = null;
}
