/*
 * On a click, stops the countdown animation if it is still running, so no further progress updates
 * reach the shader view, then finishes the splash.
 */
package app.ad.splash;

import android.view.View;

import com.fenvetix.advsdk.view.LKLAdSplashView;
import com.fenvetix.advsdk.view.ShaderView;

public class SplashClickListener implements View.OnClickListener {

    public final LKLAdSplashView view;

    public SplashClickListener(LKLAdSplashView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        LKLAdSplashView view = this.view;
        ShaderView shaderView = view.shaderView;
        if (shaderView.animator != null && shaderView.animator.isRunning()) {
            shaderView.animator.cancel();
        }
        LKLAdSplashView.finishSplash(this.view);
    }
}
