package app.ui.splash;

import com.fenvetix.advsdk.view.LKLAdSplashView;
import com.fenvetix.dorledex.ui.splash.SplashActivity;

/**
 * Listener for splash ad finish callbacks.
 *
 * Topology:
 * app.ui.splash.SplashAdListener
 * ├─ Field: splashActivity -> SplashActivity
 */
public final class SplashAdListener implements LKLAdSplashView.OnSplashFinishCallback {
    /**
     * Activity told when the splash ad finishes; final, so each listener serves exactly one
     * activity.
     */
    public final SplashActivity splashActivity;

    public SplashAdListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }
}
