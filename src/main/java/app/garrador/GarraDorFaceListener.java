package app.garrador;

import com.garrador.GarraDorActivity;

import app.liveness.GarraDorManager;

/**
 * Listener for continuity step callbacks.
 *
 * Topology:
 * app.garrador.GarraDorFaceListener
 * ├─ Field: activity -> GarraDorActivity
 */
public class GarraDorFaceListener implements GarraDorManager.ContinuityListener {
    /**
     * Activity the continuity callbacks act on; set once at construction and never replaced.
     */
    public final GarraDorActivity activity;

    public GarraDorFaceListener(GarraDorActivity activity) {
        this.activity = activity;
    }
}
