package app.garrador;

import com.garrador.GarraDorActivity;

import f.l.playback.SoundPlayer;

/**
 * Listener for result callbacks.
 *
 * Topology:
 * app.garrador.GarraDorMotionListener
 * ├─ Field: activity -> GarraDorActivity
 */
public class GarraDorMotionListener implements SoundPlayer.ResultCallback {
    /**
     * Activity the result callbacks act on; set once at construction and never replaced.
     */
    public final GarraDorActivity activity;

    public GarraDorMotionListener(GarraDorActivity activity) {
        this.activity = activity;
    }
}
