/*
 * Copies each animation frame's value into the shader view's progress and invalidates the view so
 * it redraws. The cast needs an animator that produces Integer values, such as the ofInt(0, 100)
 * one that SplashImageLoadListener builds.
 */
package app.ad.splash;

import android.animation.ValueAnimator;

import com.fenvetix.advsdk.view.ShaderView;

public class ShaderAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ShaderView view;

    public ShaderAnimationUpdateListener(ShaderView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        ShaderView view = this.view;
        view.progress = (int) valueAnimator.getAnimatedValue();
        view.invalidate();
    }
}
