/*
 * Binds a header: the action bar title and the divider height come from LiveData on the model, and
 * two ad views, two directed views and the action bar's lifecycle owner get the fragment.
 * setModel, setFragment and the LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then snapshots and clears the mask and runs only the matching blocks.
 * The bits are 0x1 title, 0x2 status bar height, 0x4 model, 0x8 fragment and 0x10 full refresh.
 */
package com.fenvetix.dorledex.databinding;

import android.support.v4.media.session.AppHelpers;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.fenvetix.advsdk.view.LKLAdViewPager;

public class HeaderFragmentFindBindingImpl extends HeaderFragmentFindBinding  {

    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x10, which all
     * masks in executeBindings contain.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.fenvetix.dorledex.component.LKLAdView mboundView3;
    @NonNull
    public final com.fenvetix.dorledex.component.DirectedView mboundView4;
    @NonNull
    public final com.fenvetix.dorledex.component.LKLAdView mboundView5;
    @NonNull
    public final com.fenvetix.dorledex.component.DirectedView mboundView6;

    public HeaderFragmentFindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots from the view tags, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private HeaderFragmentFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for model.title and slot 1 for model.statusBarHeight.
        super(bindingComponent, root, 2
            , (com.fenvetix.dorledex.component.TopActionBar) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.fenvetix.dorledex.component.LKLAdView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.fenvetix.dorledex.component.DirectedView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.fenvetix.dorledex.component.LKLAdView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.fenvetix.dorledex.component.DirectedView) bindings[6];
        this.mboundView6.setTag(null);
        this.actionBar.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing. No change is skipped, because 0x10 alone satisfies
                // every mask.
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
        if (10 == variableId) {
            setModel((com.fenvetix.dorledex.ui.main.fragment.find.FindFragmentModel) variable);
        }
        else if (6 == variableId) {
            setFragment((com.fenvetix.dorledex.ui.main.fragment.find.FindFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.fenvetix.dorledex.ui.main.fragment.find.FindFragmentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.fenvetix.dorledex.ui.main.fragment.find.FindFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Local field 0 (model.title): fieldId 0 sets 0x1, which selects only the 0x15 blocks.
     */
    public final boolean onMessageChanged(int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 1 (model.statusBarHeight): fieldId 0 sets 0x2, which selects the 0x16 blocks.
     */
    public final boolean onCountChanged(int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMessageChanged(fieldId);
            case 1 :
                return onCountChanged(fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is snapshotted and cleared under the lock, so a change made during binding is
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelValueHB = null;
        com.fenvetix.dorledex.ui.main.fragment.find.FindFragmentModel model = mModel;
        com.fenvetix.dorledex.ui.main.fragment.find.FindFragment fragment = mFragment;
        java.lang.Integer countValue = null;
        int countUnbox = 0;

        // 0x17 joins the title mask 0x15 and the height mask 0x16. For example, a title change
        // alone sets 0x1: the 0x15 block runs, and since 0x16 does not match, the divider is not
        // touched.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                LiveData modelTitle = null;
                if (model != null) {
                    // read model.title
                    modelTitle = model.title;
                }
                // Re-registers slot 0 against the current model's title LiveData, or clears it
                // when there is no model.
                updateLiveDataRegistration(0, modelTitle);
                if (modelTitle != null) {
                    modelValueHB = (java.lang.String) modelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData modelStatusBarHeight = null;
                if (model != null) {
                    // read model.statusBarHeight
                    modelStatusBarHeight = model.statusBarHeight;
                }
                updateLiveDataRegistration(1, modelStatusBarHeight);
                if (modelStatusBarHeight != null) {
                    // With no model or a null value, safeUnbox below gives 0, and the divider
                    // height is then set to 0.
                    countValue = (java.lang.Integer) modelStatusBarHeight.getValue();
                }

                // read safeUnbox(model.statusBarHeight.getValue())
                countUnbox = androidx.databinding.ViewDataBinding.safeUnbox(countValue);
            }
        }
        // On a fragment change or full refresh, both ad views and both directed views are given
        // the fragment, which may be null.
        if ((dirtyFlags & 0x18L) != 0) {
            // reads the static field of LKLAdViewPager before the ad views are bound; the value is not used
            int pagerFlag = LKLAdViewPager.DEFAULT;
            this.mboundView3.initAdView(fragment);
            AppHelpers.initDirectedView(this.mboundView4, fragment);
            this.mboundView5.initAdView(fragment);
            AppHelpers.initDirectedView(this.mboundView6, fragment);
            AppHelpers.setActionBarLifecycleOwner(this.actionBar, fragment);
        }
        // Runs for a title, model or full change. modelValueHB may be null here.
        if ((dirtyFlags & 0x15L) != 0) {
            AppHelpers.setActionTitle(this.actionBar, modelValueHB);
        }
        // Runs for a height, model or full change, applying countUnbox.
        if ((dirtyFlags & 0x16L) != 0) {
            AppHelpers.setLayoutHeight(this.divider, countUnbox);
        }
    }
}
