package app.garrador;

import com.garrador.GarraDorActivity;

import app.liveness.GarraDorManager;

/**
 * Runnable that sets the face-stable flag.
 *
 * Topology:
 * app.garrador.GarraDorFlagRunnable
 * ├─ Method: run() / modifiers: public
 */
public class GarraDorFlagRunnable implements Runnable {
    public GarraDorFlagRunnable(GarraDorActivity activity) {
    }

    /**
     * Sets a static flag, so it affects every GarraDorManager user, not only one activity.
     */
    @Override
    public void run() {
        GarraDorManager.faceStable = true;
    }
}
