package app.garrador;

import android.view.View;

/**
 * Runnable to hide the loading view.
 *
 * Topology:
 * app.garrador.GarraDorHideBarTask
 * ├─ Field: owner -> GarraDorTimeoutListener
 * └─ Method: run() / modifiers: public
 */
public class GarraDorHideBarTask implements Runnable {
    public final GarraDorTimeoutListener owner;

    /**
     * Hides the loading view; it touches a view, so run it on the main thread.
     */
    @Override
    public void run() {
        owner.activity.loadingView.setVisibility(View.GONE);
    }

    public GarraDorHideBarTask(GarraDorTimeoutListener owner) {
        this.owner = owner;
    }
}
