/*
 * Runs a low-priority polling thread that works as a one-shot timer. setStateAfter arms a deadline
 * and a pending state, and once the deadline passes, the loop makes one controller callback chosen
 * by that state. deadline and pendingState are shared with callers under this object's lock, and
 * -1 means disarmed. While state 0 is armed, each poll also reads the headset-plug broadcast and
 * disarms the timer when a headset with a microphone is present.
 */
package com.newland.mobjack.inner;

import android.content.Intent;
import android.content.IntentFilter;

public final class HeadsetMonitor {
    private SwipeReader controller = null;
    private volatile Thread thread = null;
    private volatile boolean running = false;

    public HeadsetMonitor(SwipeReader piController) {
        this.controller = piController;
        running = false;
        this.deadline = -1L;
    }

    public static void runMonitor(HeadsetMonitor headsetMonitor) {
        headsetMonitor.monitor();
    }

    /**
     * Missing extras read as 0, so the result is true only when both state and microphone are at
     * least 1.
     */
    public static boolean isHeadsetWithMic(Intent intent) {
        if (intent != null) {
            int piState = intent.getExtras().getInt("state");
            int mic = intent.getExtras().getInt("microphone");
            return piState >= 1 && mic >= 1;
        } else {
            return false;
        }
    }

    private long deadline = -1l;
    private int pendingState = 0;

    private void monitor() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.HEADSET_PLUG");

        // The thread check ends a loop that stop() did not wait out, so only the thread from the
        // latest start() keeps polling.
        while (this.running && this.thread == Thread.currentThread()) {
            try {
                Thread.sleep(200l);
                long due;
                int state;
                boolean fire = false;
                synchronized (this) {
                    due = deadline;
                    state = pendingState;
                    // The deadline is cleared under the lock before firing, so each arming gives
                    // at most one callback, and the callback then runs outside the lock.
                    if (due > 0 && due < System.currentTimeMillis()) {
                        deadline = -1L;
                        fire = true;
                    }
                }
                if (due > 0) {
                    if (fire) {
                        switch (state) {
                            case 0:
                                controller.onCardFailed();
                                break;
                            case 1://stop
                                controller.onStop();
                                break;
                            case 2:
                            default:
                                controller.onError(ErrorCode.TIMEOUT);
                                break;
                            case 3:
                                controller.onRetry();
                                break;
                        }
                    } else {
                        if (state == 0) {
                            // 等待插入耳机
                            Intent intent = controller.getContext().registerReceiver(null, intentFilter);
                            if (isHeadsetWithMic(intent)) {
                                synchronized (this) {
                                    // Disarms only if no newer setStateAfter call has replaced the
                                    // deadline since it was read.
                                    if (deadline == due) {
                                        deadline = -1L;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void start() {
        if (this.running) return;

        this.running = true;
        // Clearing the deadline stops a timer armed before the restart from firing; pendingState
        // is kept.
        this.deadline = -1L;
        this.thread = new Thread(new MonitorRunnable(this));
        this.thread.setPriority(Thread.MIN_PRIORITY);
        this.thread.start();
    }

    /**
     * The deadline argument is a delay in ms from now, and 0 or less disarms. Example:
     * setStateAfter(1, 3000) calls onStop on the first poll after 3 s, up to about 200 ms late.
     */
    public synchronized void setStateAfter(int piState, long deadline) {
        this.pendingState = piState;
        if (deadline <= 0) {
            this.deadline = -1L;
        } else {
            this.deadline = System.currentTimeMillis() + deadline;
        }
    }

    public void stop() {
        try {
            if (this.running) {
                this.running = false;
                // Waits only 30 ms; a thread still running after that exits at its next check
                // because running is false.
                this.thread.join(30);
                this.thread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
