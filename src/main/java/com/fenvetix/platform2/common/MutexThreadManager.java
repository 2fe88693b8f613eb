package com.fenvetix.platform2.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs reader tasks one at a time, in the order given, on one background thread, so two commands
 * never reach the reader together.
 */
public class MutexThreadManager {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "mutex");
        thread.setDaemon(true);
        return thread;
    });

    public static void runThread(final String name, final Runnable task) {
        EXECUTOR.execute(() -> {
            Thread.currentThread().setName(name);
            task.run();
        });
    }
}
