package app.garrador;

import com.garrador.GarraDorActivity;

import app.liveness.GarraDorManager;

/**
 * Listener for dark callbacks.
 *
 * Topology:
 * app.garrador.GarraDorStartListener
 * ├─ Field: activity -> GarraDorActivity
 */
public class GarraDorStartListener implements GarraDorManager.DarkListener {
    /**
     * Activity the dark callbacks act on; set once at construction and never replaced.
     */
    public final GarraDorActivity activity;

    public GarraDorStartListener(GarraDorActivity activity) {
        this.activity = activity;
    }
}
