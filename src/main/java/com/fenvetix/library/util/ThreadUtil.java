/*
 * Lazily creates two shared scheduled executors: a one-thread pool and a general pool. Each getter
 * returns the same instance after its first call.
 */
package com.fenvetix.library.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ThreadUtil {
    static ScheduledExecutorService threadPool;
    static ScheduledExecutorService singleThreadPool;

    public static ScheduledExecutorService getSingleThreadPool() {
        if (singleThreadPool == null) {
            singleThreadPool = Executors.newScheduledThreadPool(1);
        }
        return singleThreadPool;
    }

    /**
     * corePoolSize takes effect only on the first call. Later calls return the existing pool
     * whatever size they pass.
     */
    public static ScheduledExecutorService getThreadPool(int corePoolSize) {
        if (threadPool == null) {
            threadPool = Executors.newScheduledThreadPool(corePoolSize);
        }
        return threadPool;
    }
}
