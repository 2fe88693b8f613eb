/*
 * Binds the splash layout. The model's logoRes LiveData sets the image resource, and the activity
 * supplies the ad view's click listener and finish callback. Bits in mDirtyFlags: 1 means logoRes
 * changed, 2 the model was set, 4 the activity was set, 8 full invalidation. executeBindings
 * snapshots the bits and updates only what they cover.
 */
package com.fenvetix.dorledex.databinding;

import android.support.v4.media.session.AppHelpers;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.fenvetix.advsdk.view.LKLAdSplashView;
import com.fenvetix.dorledex.ui.splash.SplashActivity;
import com.fenvetix.dorledex.ui.splash.SplashActivityModel;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @NonNull
    public final FrameLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three views are mapped: index 0 is the root frame, 1 the logo image and 2 the ad splash
        // view.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 1, (ImageView) objects[1], (LKLAdSplashView) objects[2]);
        this.splashImage.setTag(null);
        this.mboundView0 = (FrameLayout) objects[0];
        this.mboundView0.setTag(null);
        this.adSplashView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final boolean onChangeSplashModelLogoRes(int fieldId) {
        // Field id 0 signals a new LiveData value; bit 1 makes the next pass re-read logoRes.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-invalidation bit; it satisfies both masks 11 and 12 in
            // executeBindings.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData data = (MutableLiveData) object;
        return onChangeSplashModelLogoRes(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 10 stores the model (bit 2) and id 2 stores the activity (bit 4); any other id
        // returns false.
        if (10 == variableId) {
            this.mSplashModel = (SplashActivityModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        } else if (2 != variableId) {
            return false;
        } else {
            this.mSplashActivity = (SplashActivity) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so changes made during binding are kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SplashActivityModel splashModel = this.mSplashModel;
        SplashActivity splashActivity = this.mSplashActivity;
        // 11 = 8|2|1: a logo change, a new model or full invalidation re-reads the resource.
        long dirtyFlagsModel = dirtyFlags & 11;
        int logoResLiveData = 0;
        LKLAdSplashView.OnSplashViewClickListener adListener = null;
        if (dirtyFlagsModel != 0) {
            MutableLiveData<Integer> modelLogo = splashModel != null ? splashModel.logoRes : null;
            // Re-targets observer slot 0 to the current model's logoRes, or removes it when the
            // model is null.
            updateLiveDataRegistration(0, modelLogo);
            // A null model, LiveData or value gives 0, which is what setImageRes then receives.
            logoResLiveData = ViewDataBinding.safeUnbox(modelLogo != null ? modelLogo.getValue() : null);
        }
        // 12 = 8|4: a new activity or full invalidation.
        long dirtyFlagsActivity = dirtyFlags & 12;
        LKLAdSplashView.OnSplashFinishCallback splashScreenCallback;
        // With the bit set but no activity, both values stay null and are pushed to the view,
        // which replaces any earlier listener and callback.
        if (dirtyFlagsActivity != 0 && splashActivity != null) {
            adListener = splashActivity.adListener;
            splashScreenCallback = splashActivity.splashAdCallback;
        } else {
            splashScreenCallback = null;
        }
        if (dirtyFlagsModel != 0) {
            AppHelpers.setImageRes(this.splashImage, logoResLiveData);
        }
        if (dirtyFlagsActivity != 0) {
            LKLAdSplashView splashView = this.adSplashView;
            int defaultFlag = LKLAdSplashView.DEFAULT_FLAG;
            splashView.setOnSplashViewClick(adListener);
            this.adSplashView.setOnSplashFinishCallback(splashScreenCallback);
        }
    }
}
