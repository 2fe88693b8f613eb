package app.garrador;

import com.garrador.GarraDorActivity;

import app.liveness.GarraDorManager;

/**
 * Listener for position updates during detection.
 *
 * Topology:
 * app.garrador.GarraDorAbortListener
 * ├─ Field: activity -> GarraDorActivity
 */
public class GarraDorAbortListener implements GarraDorManager.PositionListener {
    /**
     * Activity the position callbacks act on; set once at construction and never replaced.
     */
    public final GarraDorActivity activity;

    public GarraDorAbortListener(GarraDorActivity activity) {
        this.activity = activity;
    }
}
