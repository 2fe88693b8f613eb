// Stand-in for the ME30E audio-jack reader SDK's watchdog (not published): it tells whether a headset with a
// microphone (the reader) is in the jack, and keeps one deadline for the session: schedule(id, ms) sets it (0 or
// less clears it); when it passes, id 1 retries the power-up query, 2 and 4 end the wait for a swipe or a PIN
// with a timeout, 3 ends a screen reset, 5 repeats an unanswered command.
package com.newland.mobjack_me30e.inner;

import android.content.Intent;

public final class HeadsetDetector {
    private final SwipeReader controller;
    private volatile boolean running;
    private volatile long deadline = -1L;
    private volatile int pendingId;
    private Thread thread;

    public HeadsetDetector(SwipeReader controller) {
        this.controller = controller;
    }

    /** A HEADSET_PLUG intent that says a headset with a microphone is in. */
    public static boolean isPluggedIn(Intent intent) {
        return intent != null && intent.getIntExtra("state", 0) >= 1 && intent.getIntExtra("microphone", 0) >= 1;
    }

    public synchronized void schedule(int id, long delayMs) {
        pendingId = id;
        deadline = delayMs <= 0 ? -1L : System.currentTimeMillis() + delayMs;
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        deadline = -1L;
        thread = new Thread(this::watch, "HeadsetDetector");
        thread.start();
    }

    public void stop() {
        running = false;
        deadline = -1L;
    }

    private void watch() {
        while (running && thread == Thread.currentThread()) {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                return;
            }
            int id;
            synchronized (this) {
                if (deadline < 0 || deadline > System.currentTimeMillis()) {
                    continue;
                }
                deadline = -1L;
                id = pendingId;
            }
            switch (id) {
                case 1:
                    controller.retryInit();
                    break;
                case 3:
                    controller.notifyStop();
                    break;
                case 5:
                    controller.retryHandshake();
                    break;
                default:
                    controller.onTimeout();
                    break;
            }
        }
    }
}
