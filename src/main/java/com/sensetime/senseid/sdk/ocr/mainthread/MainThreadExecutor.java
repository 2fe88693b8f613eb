/*
 * Runs each submitted task on the Android main thread by posting it to a Handler on the main
 * looper, through one shared instance.
 */
package com.sensetime.senseid.sdk.ocr.mainthread;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @NonNull
    public static MainThreadExecutor getInstance() {
        return MainThreadExecutor.SingletonHolder.getInstance();
    }

    @Override
    public final void execute(@NonNull final Runnable command) {
        // Queues the task and returns at once; it runs later on the main thread, even if execute
        // is called from there.
        this.handler.post(command);
    }

    public static final class SingletonHolder {
        private static final MainThreadExecutor instance = new MainThreadExecutor();

        public static MainThreadExecutor getInstance() {
            return instance;
        }
    }
}
