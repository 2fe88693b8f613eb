/*
 * Reacts to the splash image load. A failure finishes the splash at once. A success starts the
 * countdown animation on the shader view, wires the skip and ad click handlers, and passes the
 * first ad's key to AdManager for statistics.
 */
package app.ad.splash;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvetix.advsdk.bean.AdShowData;
import com.fenvetix.advsdk.view.LKLAdSplashView;
import com.fenvetix.advsdk.view.ShaderView;

import app.adv.core.AdManager;
import app.adv.core.StatisticsCallback;

import java.util.List;

public class SplashImageLoadListener implements RequestListener {

    public final LKLAdSplashView view;
    public final List adList;

    public SplashImageLoadListener(LKLAdSplashView view, List adList) {
        this.view = view;
        this.adList = adList;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object obj, Target target, boolean isFirstResource) {
        LKLAdSplashView.finishSplash(this.view);
        // Returning false lets Glide go on with its default failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object obj, Object obj2, Target target, DataSource source, boolean isFirstResource) {
        Drawable resource = (Drawable) obj;
        LKLAdSplashView view = this.view;
        view.shaderView.setVisibility(View.VISIBLE);
        // Example: splashTime 5 gives 5000, so the linear 0 to 100 animation advances progress by
        // one about every 50 ms.
        view.shaderView.setDuration(view.splashTime * 1000);
        ShaderView shaderView = view.shaderView;
        shaderView.animator = ValueAnimator.ofInt(0, 100);
        shaderView.animator.setDuration(shaderView.duration);
        shaderView.animator.setInterpolator(new LinearInterpolator());
        shaderView.animator.addUpdateListener(new ShaderAnimationUpdateListener(shaderView));
        shaderView.animator.start();
        shaderView.setCallBack(new SplashCallback(view));
        shaderView.setOnClickListener(new SplashClickListener(view));
        // Only the first ad in the list is clicked and reported, so the list must be non-empty at
        // this point.
        AdShowData bean = (AdShowData) SplashImageLoadListener.this.adList.get(0);
        view.contentImage.setOnClickListener(new AdClickListener(view, bean));
        String adKey = ((AdShowData) SplashImageLoadListener.this.adList.get(0)).getKey();
        AdManager adManager = AdManager.getInstance();
        adManager.whenConnected(new StatisticsCallback(adManager, adKey));
        // Returning false lets Glide set the drawable on contentImage itself.
        return false;
    }
}
