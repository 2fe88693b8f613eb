package app.garrador;

import com.garrador.GarraDorActivity;

import app.liveness.GarraDorManager;

/**
 * Callback for multi-face detection.
 *
 * Topology:
 * app.garrador.GarraDorProgressListener
 * ├─ Field: activity -> GarraDorActivity
 */
public class GarraDorProgressListener implements GarraDorManager.NotSingleFaceListener{
    /**
     * Activity the multi-face callbacks act on; set once at construction and never replaced.
     */
    public final GarraDorActivity activity;

    public GarraDorProgressListener(GarraDorActivity activity) {
        this.activity = activity;
    }
}
