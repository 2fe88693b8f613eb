/*
 * Adapts a HeadsetMonitor to Runnable so that its polling loop can run on the thread that start()
 * creates.
 */
package com.newland.mobjack.inner;

public class MonitorRunnable implements Runnable {
    public final HeadsetMonitor monitor;

    public MonitorRunnable(HeadsetMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        HeadsetMonitor.runMonitor(this.monitor);
    }
}
