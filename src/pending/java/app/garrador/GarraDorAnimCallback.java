package app.garrador;

import com.garrador.GarraDorActivity;

import f.l.playback.SoundPlayer;

/**
 * Listener for timeout callbacks.
 *
 * Topology:
 * app.garrador.GarraDorAnimCallback
 * ├─ Field: activity -> GarraDorActivity
 */
public class GarraDorAnimCallback implements SoundPlayer.TimeoutCallback {
    /**
     * Activity the timeout callbacks act on; set once at construction and never replaced.
     */
    public final GarraDorActivity activity;

    public GarraDorAnimCallback(GarraDorActivity activity) {
        this.activity = activity;
    }
}
