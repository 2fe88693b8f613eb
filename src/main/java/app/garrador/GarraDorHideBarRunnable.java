package app.garrador;

import android.view.View;

/**
 * Runnable to hide the loading view.
 *
 * Topology:
 * app.garrador.GarraDorHideBarRunnable
 * ├─ Field: owner -> GarraDorAnimCallback
 * └─ Method: run() / modifiers: public
 */
public class GarraDorHideBarRunnable implements Runnable {
    public final GarraDorAnimCallback owner;

    /**
     * Hides the loading view; it touches a view, so run it on the main thread.
     */
    @Override
    public void run() {
        owner.activity.loadingView.setVisibility(View.GONE);
    }

    public GarraDorHideBarRunnable(GarraDorAnimCallback owner) {
        this.owner = owner;
    }
}
