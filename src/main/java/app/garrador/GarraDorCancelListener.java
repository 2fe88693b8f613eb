package app.garrador;

import com.garrador.GarraDorActivity;

import app.liveness.GarraDorManager;

/**
 * Listener for ready state callbacks.
 *
 * Topology:
 * app.garrador.GarraDorCancelListener
 * ├─ Field: activity -> GarraDorActivity
 */
public class GarraDorCancelListener implements GarraDorManager.ReadyListener{
    /**
     * Activity the ready callbacks act on; set once at construction and never replaced.
     */
    public final GarraDorActivity activity;

    public GarraDorCancelListener(GarraDorActivity activity) {
        this.activity = activity;
    }
}
