package app.garrador;

import com.garrador.GarraDorActivity;

import app.liveness.GarraDorManager;

/**
 * Listener for color callbacks.
 *
 * Topology:
 * app.garrador.GarraDorFrameListener
 * ├─ Field: activity -> GarraDorActivity
 */
public class GarraDorFrameListener implements GarraDorManager.ColorListener {
    /**
     * Activity the color callbacks act on; set once at construction and never replaced.
     */
    public final GarraDorActivity activity;

    public GarraDorFrameListener(GarraDorActivity activity) {
        this.activity = activity;
    }
}
