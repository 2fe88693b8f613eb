/*
 * Holds the splash view as a SplashListener, which declares no methods, so it adds no behavior.
 */
package app.ad.splash;

import com.fenvetix.advsdk.view.LKLAdSplashView;

public class SplashCallback implements SplashListener {

    public final LKLAdSplashView view;

    public SplashCallback(LKLAdSplashView view) {
        this.view = view;
    }
}
