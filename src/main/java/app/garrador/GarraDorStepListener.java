/*
 * Handles each failed detection step: it optionally starts the fail feedback, flips failToggle and
 * hides the tip layout.
 */
package app.garrador;

import android.view.View;

import com.garrador.GarraDorActivity;

import app.liveness.GarraDorManager;

/**
 * Fail listener for live detection.
 *
 * Topology:
 * app.garrador.GarraDorStepListener
 * ├─ Field: activity -> GarraDorActivity
 * └─ Method: onStep() / modifiers: public
 */
public class GarraDorStepListener implements GarraDorManager.FailListener {
    public final GarraDorActivity activity;

    public GarraDorStepListener(GarraDorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStep() {
        if (activity.failFeedbackEnabled) {
            activity.failFeedback.start();
        }
        // failToggle alternates on every call; if it starts false, it is true after each
        // odd-numbered call.
        if (!activity.failToggle) {
            activity.failToggle = true;
        } else {
            activity.failToggle = false;
        }

        if (activity.tipLayout != null) {
            // tipShowing is cleared only when tipLayout exists, which keeps the flag in step with
            // the view's visibility.
            activity.tipShowing = false;
            activity.tipLayout.setVisibility(View.GONE);
        }
    }
}
