package app.garrador;

import com.garrador.GarraDorActivity;

import f.l.playback.SoundPlayer;

/**
 * Listener for timeout callbacks.
 *
 * Topology:
 * app.garrador.GarraDorTimeoutListener
 * ├─ Field: activity -> GarraDorActivity
 */
public class GarraDorTimeoutListener implements SoundPlayer.TimeoutCallback {
    /**
     * Activity the timeout callbacks act on; set once at construction and never replaced.
     */
    public final GarraDorActivity activity;

    public GarraDorTimeoutListener(GarraDorActivity activity) {
        this.activity = activity;
    }
}
