/*
 * Advances the activity's progress bar up to 1001, one step per progressDelay ms. Reaching the end
 * counts as a timeout failure when a delay is set and timeouts are enabled. Clearing
 * progressRunning returns at once and skips both the failure and onProgressEnd.
 */
package app.garrador;

import com.garrador.GarraDorActivity;
import com.garrador.view.RoundProgressBar;

/**
 * Progress thread for bar update.
 *
 * Topology:
 * app.garrador.GarraDorProgressThread
 * ├─ Field: activity -> GarraDorActivity
 * └─ Method: run() / modifiers: public
 */
public class GarraDorProgressThread extends Thread {
    public final GarraDorActivity activity;

    public GarraDorProgressThread(GarraDorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        while (true) {
            if (!activity.progressRunning) {
                return;
            }
            int progress = activity.progress;
            // A value above 1000 is left unchanged, and the loop only rechecks progressRunning,
            // without sleeping.
            if (progress > 1000) {
                continue;
            }
            progress++;
            activity.progress = progress;

            RoundProgressBar progressBar = activity.progressBar;
            if (progressBar != null) {
                progressBar.setProgress(progress);
            }

            if (activity.detector != null) {
                try {
                    // The thread sleeps only while a detector exists; without one the bar runs to
                    // 1001 at once.
                    Thread.sleep(activity.progressDelay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            if (activity.progress == 1001) {
                break;
            }
        }
        // progress ran out: report a timeout failure
        if (activity.progressDelay != 0 && activity.timeoutEnabled) {
            activity.passed = false;
            activity.failCode = "-1006";
            activity.stopRequested = true;
            // The result is returned only while a callback is still pending, and resultReturned is
            // set before returnResult is called.
            if (activity.callbackPending) {
                activity.resultReturned = true;
                activity.returnResult(false);
            }
        }
        activity.onProgressEnd();
    }
}
