package app.garrador;

import com.garrador.GarraDorActivity;

import f.l.playback.SoundPlayer;

/**
 * Listener for nod callbacks.
 *
 * Topology:
 * app.garrador.GarraDorSlowListener
 * ├─ Field: activity -> GarraDorActivity
 */
public class GarraDorSlowListener implements SoundPlayer.NodCallback {
    /**
     * Activity the nod callbacks act on; set once at construction and never replaced.
     */
    public final GarraDorActivity activity;

    public GarraDorSlowListener(GarraDorActivity activity) {
        this.activity = activity;
    }
}
