package app.garrador;

import com.garrador.GarraDorActivity;

import app.liveness.GarraDorManager;

/**
 * Listener for movement callbacks.
 *
 * Topology:
 * app.garrador.GarraDorResultListener
 * ├─ Field: activity -> GarraDorActivity
 */
public class GarraDorResultListener implements GarraDorManager.MovementListener {
    /**
     * Activity the movement callbacks act on; set once at construction and never replaced.
     */
    public final GarraDorActivity activity;

    public GarraDorResultListener(GarraDorActivity activity) {
        this.activity = activity;
    }
}
