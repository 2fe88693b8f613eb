// Stand-in for the ME11 audio-jack SDK's watchdog (not published): it tells whether a headset with a microphone
// (the reader) is in the jack, and keeps the session's one deadline (setDeadline; 0 or less clears it); when it
// passes, the driver's timer fires.
package com.newland.mobjack_me11.inner;

import android.content.Intent;

public final class HeadsetMonitor {
    private final SignalDriver driver;
    private volatile boolean running;
    private volatile long deadline = -1L;
    private Thread thread;

    public HeadsetMonitor(SignalDriver driver) {
        this.driver = driver;
    }

    public static boolean isHeadsetPlugged(Intent intent) {
        return intent != null && intent.getIntExtra("state", 0) >= 1 && intent.getIntExtra("microphone", 0) >= 1;
    }

    public synchronized void setDeadline(long delayMs) {
        deadline = delayMs <= 0 ? -1L : System.currentTimeMillis() + delayMs;
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        deadline = -1L;
        thread = new Thread(this::watch, "HeadsetMonitor");
        thread.start();
    }

    public void stop() {
        running = false;
        deadline = -1L;
    }

    private void watch() {
        while (running && thread == Thread.currentThread()) {
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                return;
            }
            synchronized (this) {
                if (deadline < 0 || deadline > System.currentTimeMillis()) {
                    continue;
                }
                deadline = -1L;
            }
            driver.onTimer();
        }
    }
}
