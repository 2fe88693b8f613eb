package app.garrador;

import com.garrador.GarraDorActivity;

import app.liveness.GarraDorManager;

/**
 * Listener for start callbacks.
 *
 * Topology:
 * app.garrador.GarraDorStopListener
 * ├─ Field: activity -> GarraDorActivity
 */
public class GarraDorStopListener implements GarraDorManager.StartListener {
    /**
     * Activity the start callbacks act on; set once at construction and never replaced.
     */
    public final GarraDorActivity activity;

    public GarraDorStopListener(GarraDorActivity activity) {
        this.activity = activity;
    }
}
