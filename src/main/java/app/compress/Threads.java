/*
 * Shared threads: an executor with a single worker, and a Handler bound to the main looper that
 * CompressCallback uses to post listener calls.
 */
package app.compress;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Threads {
    public static Executor EXECUTOR = Executors.newFixedThreadPool(1);
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
}
