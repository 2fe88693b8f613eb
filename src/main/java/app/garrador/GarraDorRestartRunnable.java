package app.garrador;

import com.garrador.GarraDorActivity;

/**
 * Runnable to restart detection.
 *
 * Topology:
 * app.garrador.GarraDorRestartRunnable
 * ├─ Field: owner -> GarraDorSlowListener
 * └─ Method: run() / modifiers: public
 */
public class GarraDorRestartRunnable implements Runnable {
    public final GarraDorSlowListener owner;

    @Override
    public void run() {
        GarraDorActivity activity = owner.activity;
        // Restart runs first, so the two flags below keep these values whatever restart sets.
        activity.restartDetection();
        activity.stopRequested = true;
        activity.detecting = false;
    }

    public GarraDorRestartRunnable(GarraDorSlowListener owner) {
        this.owner = owner;
    }
}
