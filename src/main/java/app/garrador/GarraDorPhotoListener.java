package app.garrador;

import com.garrador.GarraDorActivity;

import app.liveness.GarraDorManager;

/**
 * Listener for light callbacks.
 *
 * Topology:
 * app.garrador.GarraDorPhotoListener
 * ├─ Field: activity -> GarraDorActivity
 */
public class GarraDorPhotoListener implements GarraDorManager.LightListener{

    /**
     * Activity the light callbacks act on; set once at construction and never replaced.
     */
    public final GarraDorActivity activity;

    public GarraDorPhotoListener(GarraDorActivity activity) {
        this.activity = activity;
    }
}
