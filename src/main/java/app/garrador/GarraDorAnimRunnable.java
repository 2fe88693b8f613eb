package app.garrador;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.garrador.GarraDorActivity;

/**
 * Runnable to show and start the loading animation.
 *
 * Topology:
 * app.garrador.GarraDorAnimRunnable
 * ├─ Field: owner -> GarraDorMotionListener
 * └─ Method: run() / modifiers: public
 */
public class GarraDorAnimRunnable implements Runnable {
    public final GarraDorMotionListener owner;

    /**
     * Changes view state, so post it to the main thread.
     */
    @Override
    public void run() {
        GarraDorActivity activity = owner.activity;
        activity.loadingView.setVisibility(View.VISIBLE);
        // Throws ClassCastException unless loadingView's background is an AnimationDrawable.
        activity.loadingAnimation = (AnimationDrawable)activity.loadingView.getBackground();
        activity.loadingAnimation.start();
    }

    public GarraDorAnimRunnable(GarraDorMotionListener owner) {
        this.owner = owner;
    }
}
