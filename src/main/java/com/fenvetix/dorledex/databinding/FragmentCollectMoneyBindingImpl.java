/*
 * Binds the collect-money layout to a CollectFragmentModel and a CollectFragment. setModel raises
 * 0x4 and setFragment raises 0x8; observers on the model's title and statusBarHeight LiveData
 * raise 0x1 and 0x2. executeBindings takes and clears the flags, re-reads only what they select,
 * and sets the action bar title and the contentView height. When the fragment flag or the initial
 * flag is set, it passes the fragment to the ad view, the four DirectedViews and the action bar.
 * Construction ends with invalidateAll, so the first pass runs every branch.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.dorledex.BR;
import com.fenvetix.dorledex.ui.main.fragment.collect.CollectFragment;

public class FragmentCollectMoneyBindingImpl extends FragmentCollectMoneyBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.fenvetix.dorledex.component.LKLAdView mboundView3;
    @NonNull
    public final com.fenvetix.dorledex.component.DirectedView mboundView4;
    @NonNull
    public final com.fenvetix.dorledex.component.DirectedView mboundView5;
    @NonNull
    public final com.fenvetix.dorledex.component.DirectedView mboundView6;
    @NonNull
    public final com.fenvetix.dorledex.component.DirectedView mboundView7;

    public FragmentCollectMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Both the includes and the id table are null, so all eight views, slots 0 to 7, are found
        // through binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }
    private FragmentCollectMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slot 2 as actionBar and slot 1 as contentView. The 2 local fields are
        // title (slot 0) and statusBarHeight (slot 1).
        super(bindingComponent, root, 2
            , (com.fenvetix.dorledex.component.TopActionBar) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.fenvetix.dorledex.component.LKLAdView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.fenvetix.dorledex.component.DirectedView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.fenvetix.dorledex.component.DirectedView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.fenvetix.dorledex.component.DirectedView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.fenvetix.dorledex.component.DirectedView) bindings[7];
        this.mboundView7.setTag(null);
        this.actionBar.setTag(null);
        this.contentView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in 0x15, 0x16 and 0x18, so the first pass takes every branch
                // of executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the model id and 6 the fragment id, the same ids passed to notifyPropertyChanged;
        // any other id returns false.
        if (10 == variableId) {
            setModel((com.fenvetix.dorledex.ui.main.fragment.collect.CollectFragmentModel) variable);
        }
        else if (6 == variableId) {
            setFragment((CollectFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable CollectFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x8 appears only in mask 0x18 and not in 0x15 or 0x16. A new fragment re-initialises
            // the ad view, the DirectedViews and the action bar owner, but does not re-read the
            // LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.fenvetix.dorledex.ui.main.fragment.collect.CollectFragmentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is in 0x15 and 0x16 but not in 0x18, so a new model re-reads title and height
            // without re-running the fragment setup.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is title and slot 1 is statusBarHeight, matching updateLiveDataRegistration;
        // other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle(fieldId);
            case 1 :
                return onChangeModelStatusBarHeight(fieldId);
        }
        return false;
    }
    public final boolean onChangeModelTitle(int fieldId) {
        // Only BR._all marks the field dirty and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelStatusBarHeight(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so flags raised during this pass remain for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> modelTitle = null;
        com.fenvetix.dorledex.ui.main.fragment.collect.CollectFragmentModel model = mModel;
        androidx.lifecycle.LiveData<java.lang.Integer> modelStatusBarHeight = null;
        CollectFragment fragment = mFragment;
        java.lang.String modelTitleGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelStatusBarHeight = 0;
        java.lang.Integer modelStatusBarHeightGetValue = null;

        // 0x17 is title, height, model and initial; a fragment-only change (0x8) skips all
        // LiveData reads.
        if ((dirtyFlags & 0x17L) != 0) {
                // For example, a height change alone (0x2) gives 0x2 & 0x15 = 0 and 0x2 & 0x16 =
                // 0x2, so only the height branch runs.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (model != null) {
                            // read Model.title
                            modelTitle = model.title;
                        }
                        // Runs even when title is null, so slot 0 always follows the current
                        // model.
                        updateLiveDataRegistration(0, modelTitle);


                        if (modelTitle != null) {
                            // read Model.title.getValue()
                            modelTitleGetValue = modelTitle.getValue();
                        }
                }
                if((dirtyFlags & 0x16L) != 0) {
                    if(model != null) {
                        // read Model.statusBarHeight
                        modelStatusBarHeight = model.statusBarHeight;
                    }
                    updateLiveDataRegistration(1, modelStatusBarHeight);


                    if (modelStatusBarHeight != null) {
                        // read Model.statusBarHeight.getValue()
                        modelStatusBarHeightGetValue = modelStatusBarHeight.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Model.statusBarHeight.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelStatusBarHeight = androidx.databinding.ViewDataBinding.safeUnbox(modelStatusBarHeightGetValue);
                }
        }
        // 0x18 is the fragment flag plus the initial flag.
        if ((dirtyFlags & 0x18L) != 0) {
            com.fenvetix.dorledex.component.LKLAdView adView = this.mboundView3;
            // the value is unused; reading it initialises LKLAdViewPager
            int initialPosition = com.fenvetix.advsdk.view.LKLAdViewPager.DEFAULT;
            adView.initAdView(fragment);
            android.support.v4.media.session.AppHelpers.initDirectedView(this.mboundView4, fragment);
            android.support.v4.media.session.AppHelpers.initDirectedView(this.mboundView5, fragment);
            android.support.v4.media.session.AppHelpers.initDirectedView(this.mboundView6, fragment);
            android.support.v4.media.session.AppHelpers.initDirectedView(this.mboundView7, fragment);
            android.support.v4.media.session.AppHelpers.setActionBarLifecycleOwner(this.actionBar, fragment);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The title may be null when there is no model or the LiveData has no value.
            android.support.v4.media.session.AppHelpers.setActionTitle(this.actionBar, modelTitleGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Receives the unboxed height, which is 0 when the value was missing.
            android.support.v4.media.session.AppHelpers.setLayoutHeight(this.contentView, androidxDatabindingViewDataBindingSafeUnboxModelStatusBarHeight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model.title
        flag 1 (0x2L): Model.statusBarHeight
        flag 2 (0x4L): Model
        flag 3 (0x8L): Fragment
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
