/*
 * Abstract base for the splash layout binding. It holds the logo image and the ad splash view
 * supplied by the subclass constructor, plus the bindable activity and model fields that the
 * implementation's setVariable fills.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.advsdk.view.LKLAdSplashView;
import com.fenvetix.dorledex.ui.splash.SplashActivity;
import com.fenvetix.dorledex.ui.splash.SplashActivityModel;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final LKLAdSplashView adSplashView;
    @NonNull
    public final ImageView splashImage;
    @Bindable
    public SplashActivity mSplashActivity;
    @Bindable
    public SplashActivityModel mSplashModel;

    /**
     * The count is passed unchanged to ViewDataBinding as the number of observed local fields.
     */
    public ActivitySplashBinding(Object dataBinding, View view, int bindingLocalizedLandmarksCount, ImageView splashImage, LKLAdSplashView adSplashView) {
        super(dataBinding, view, bindingLocalizedLandmarksCount);
        this.splashImage = splashImage;
        this.adSplashView = adSplashView;
    }
}
