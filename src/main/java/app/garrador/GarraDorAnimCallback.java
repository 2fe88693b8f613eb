package app.garrador;

import com.garrador.GarraDorActivity;

import f.l.playback.SoundPlayer;

/**
 * Listener for prompt callbacks.
 *
 * Topology:
 * app.garrador.GarraDorAnimCallback
 * ├─ Field: activity -> GarraDorActivity
 */
public class GarraDorAnimCallback implements SoundPlayer.PromptCallback {
    /**
     * Activity the prompt callbacks act on; set once at construction and never replaced.
     */
    public final GarraDorActivity activity;

    public GarraDorAnimCallback(GarraDorActivity activity) {
        this.activity = activity;
    }
}
