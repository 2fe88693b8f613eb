package app.garrador;

import com.garrador.GarraDorActivity;

import f.l.playback.SoundPlayer;

/**
 * Listener for shake callbacks.
 *
 * Topology:
 * app.garrador.GarraDorCaptureListener
 * ├─ Field: activity -> GarraDorActivity
 */
public class GarraDorCaptureListener implements SoundPlayer.ShakeCallback {
    /**
     * Activity the shake callbacks act on; set once at construction and never replaced.
     */
    public final GarraDorActivity activity;

    public GarraDorCaptureListener(GarraDorActivity activity) {
        this.activity = activity;
    }
}
