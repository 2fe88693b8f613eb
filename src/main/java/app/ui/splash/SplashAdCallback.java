package app.ui.splash;

import com.fenvetix.advsdk.view.LKLAdSplashView;
import com.fenvetix.dorledex.ui.splash.SplashActivity;

/**
 * Click callback for splash ad view.
 *
 * Topology:
 * app.ui.splash.SplashAdCallback
 * ├─ Field: splashActivity -> SplashActivity
 */
public final class SplashAdCallback implements LKLAdSplashView.OnSplashViewClickListener {
    /**
     * Activity told when the splash ad is clicked; final, so each callback serves exactly one
     * activity.
     */
    public final SplashActivity splashActivity;

    public SplashAdCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }
}
