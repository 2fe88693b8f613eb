package app.garrador;

import com.garrador.GarraDorActivity;

import app.liveness.GarraDorManager;

/**
 * Callback for no-face events.
 *
 * Topology:
 * app.garrador.GarraDorErrorListener
 * ├─ Field: activity -> GarraDorActivity
 */
public class GarraDorErrorListener implements GarraDorManager.NoFaceListener {
    /**
     * Activity the no-face callbacks act on; set once at construction and never replaced.
     */
    public final GarraDorActivity activity;

    public GarraDorErrorListener(GarraDorActivity activity) {
        this.activity = activity;
    }
}
