package app.garrador;

import com.garrador.GarraDorActivity;

/**
 * Runnable to show the timeout tip.
 *
 * Topology:
 * app.garrador.GarraDorMessageRunnable
 * ├─ Field: owner -> GarraDorTimeoutListener
 * └─ Method: run() / modifiers: public
 */
public class GarraDorMessageRunnable implements Runnable {
    public final GarraDorTimeoutListener owner;

    @Override
    public void run() {
        GarraDorActivity activity = owner.activity;
        // Runs on whatever thread this runnable is posted to, using the owner listener's activity.
        activity.showTimeoutTip();
    }

    public GarraDorMessageRunnable(GarraDorTimeoutListener owner) {
        this.owner = owner;
    }
}
