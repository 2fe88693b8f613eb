/*
 * Maps the inflated view tree into fields, records changed inputs as bits in mDirtyFlags, and on
 * each rebind pushes the model and fragment into the views and two included child bindings.
 * Setters and LiveData callbacks only OR bits in and request a rebind. executeBindings later
 * snapshots and clears the mask, reads model.title and model.statusBarHeight, and runs only the
 * blocks whose mask overlaps the snapshot. The bits are 0x1 title, 0x2 local field 1, 0x4 status
 * bar height, 0x8 local field 3, 0x10 fragment, 0x20 model and 0x40 full refresh. The children run
 * after the parent, so they see the model handed to them in the same pass.
 */
package com.fenvetix.dorledex.databinding;

import android.support.v4.media.session.AppHelpers;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fenvetix.advsdk.view.LKLAdViewPager;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    /**
     * View index 2, the inner LinearLayout, hosts frag_me_fragment_top at binding slot 16 and
     * frag_me_fragment_today at slot 17, out of the 18 slots that mapBindings fills.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(2, 
            new String[] {"frag_me_fragment_top", "frag_me_fragment_today"},
            new int[] {16, 17},
            new int[] {com.fenvetix.dorledex.R.layout.frag_me_fragment_top,
                com.fenvetix.dorledex.R.layout.frag_me_fragment_today});
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x40, which
     * every mask in executeBindings contains, so the first pass binds everything.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.fenvetix.dorledex.component.TableItemView mboundView10;
    @NonNull
    public final com.fenvetix.dorledex.component.TableItemView mboundView11;
    @NonNull
    public final com.fenvetix.dorledex.component.TableItemView mboundView12;
    @NonNull
    public final com.fenvetix.dorledex.component.TableItemView mboundView13;
    @NonNull
    public final com.fenvetix.dorledex.component.TableItemView mboundView14;
    @NonNull
    public final com.fenvetix.dorledex.component.LKLAdView mboundView15;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final com.fenvetix.dorledex.component.TableItemView mboundView5;
    @NonNull
    public final com.fenvetix.dorledex.component.TableItemView mboundView6;
    @NonNull
    public final com.fenvetix.dorledex.component.TableItemView mboundView7;
    @NonNull
    public final com.fenvetix.dorledex.component.TableItemView mboundView8;
    @NonNull
    public final com.fenvetix.dorledex.component.TableItemView mboundView9;

    /**
     * mapBindings walks root and returns an 18-slot array indexed by the views' binding tags,
     * which the private constructor casts into fields.
     */
    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, null));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching cases 0 to 3 of onFieldChange.
        // Slots 4, 17, 16, 3 and 1 go to the typed fields of the base class.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[4]
            , (com.fenvetix.dorledex.databinding.FragMeFragmentTodayBinding) bindings[17]
            , (com.fenvetix.dorledex.databinding.FragMeFragmentTopBinding) bindings[16]
            , (com.fenvetix.dorledex.component.TopActionBar) bindings[3]
            , (android.view.View) bindings[1]
            );
        // Tags used to locate views during mapping are cleared once each view is stored.
        this.imageView.setTag(null);
        // Registers each included binding with this parent, so a rebind it requests is routed
        // through this binding and done by executeBindingsOn below.
        setContainedBinding(this.todayBinding);
        setContainedBinding(this.topBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.fenvetix.dorledex.component.TableItemView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.fenvetix.dorledex.component.TableItemView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.fenvetix.dorledex.component.TableItemView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.fenvetix.dorledex.component.TableItemView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.fenvetix.dorledex.component.TableItemView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.fenvetix.dorledex.component.LKLAdView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.fenvetix.dorledex.component.TableItemView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.fenvetix.dorledex.component.TableItemView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.fenvetix.dorledex.component.TableItemView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.fenvetix.dorledex.component.TableItemView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.fenvetix.dorledex.component.TableItemView) bindings[9];
        this.mboundView9.setTag(null);
        this.actionBar.setTag(null);
        this.divider.setTag(null);
        // Stores this binding on the root view, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        topBinding.invalidateAll();
        todayBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBinding.hasPendingBindings()) {
            return true;
        }
        if (todayBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            this.mFragment = (com.fenvetix.dorledex.ui.main.fragment.me.MeFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else if (10 == variableId) {
            this.mModel = (com.fenvetix.dorledex.ui.main.fragment.me.MeFragmentModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topBinding.setLifecycleOwner(lifecycleOwner);
        this.todayBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reached through onFieldChange for local field 1. Only fieldId 0 counts: it sets 0x2 and
     * returns true. No mask in executeBindings tests 0x2, so this bit only marks the binding as
     * pending until the next pass clears it.
     */
    public final boolean onTodayChanged(int localFieldId) {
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
    /**
     * Local field 3 works like onTodayChanged but uses bit 0x8, which likewise appears in no mask
     * below.
     */
    public final boolean onTopChanged(int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 0, the LiveData registered from model.title. fieldId 0 sets 0x1, which only the
     * 0x61 blocks match, so a title change updates the action bar title without touching the
     * divider.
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
     * Local field 2, the LiveData registered from model.statusBarHeight. fieldId 0 sets 0x4, which
     * selects the 0x64 blocks that recompute the divider height.
     */
    public final boolean onCountChanged(int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
                return onTodayChanged(fieldId);
            case 2 :
                return onCountChanged(fieldId);
            case 3 :
                return onTopChanged(fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelValueHB = null;
        java.lang.Integer countValue = null;
        int countUnbox = 0;
        // The variables are read once into locals, so every block in this pass uses the same model
        // and fragment.
        com.fenvetix.dorledex.ui.main.fragment.me.MeFragment fragment = mFragment;
        com.fenvetix.dorledex.ui.main.fragment.me.MeFragmentModel model = mModel;

        // 0x65 is the union of the title mask 0x61 and the height mask 0x64. If neither matches,
        // both LiveData reads are skipped.
        if ((dirtyFlags & 0x65L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData modelTitle = null;
                if (model != null) {
                    // read model.title
                    modelTitle = model.title;
                }
                // Re-registering on each pass moves the observer to the current model's title
                // LiveData. Passing null, when there is no model, drops the old registration.
                updateLiveDataRegistration(0, modelTitle);
                if (modelTitle != null) {
                    // modelValueHB stays null without a model or LiveData, and that null is what
                    // setActionTitle receives.
                    modelValueHB = (java.lang.String) modelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData modelStatusBarHeight = null;
                if (model != null) {
                    // read model.statusBarHeight
                    modelStatusBarHeight = model.statusBarHeight;
                }
                updateLiveDataRegistration(2, modelStatusBarHeight);
                // countValue stays null with no model, LiveData or value. safeUnbox then yields 0,
                // so the divider height becomes 0. A value of 48 yields countUnbox 48 for
                // setLayoutHeight.
                if (modelStatusBarHeight != null) {
                    countValue = (java.lang.Integer) modelStatusBarHeight.getValue();
                }

                // read safeUnbox(model.statusBarHeight.getValue())
                countUnbox = androidx.databinding.ViewDataBinding.safeUnbox(countValue);
            }
        }
        // Only a full refresh (0x40) sets clipping, since it depends on no variable. That means
        // the first bind and any later invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            AppHelpers.setClipToOutline(this.imageView, true);
        }
        // On a model change (0x20) or full refresh, the same model instance goes to both included
        // bindings, which then rebind in executeBindingsOn below.
        if ((dirtyFlags & 0x60L) != 0) {
            this.todayBinding.setViewModel(model);
            this.topBinding.setModel(model);
        }
        // 0x50 means a fragment change or a full refresh. Every table item, the ad view and the
        // action bar's lifecycle owner get the current fragment, which is null if none was set.
        if ((dirtyFlags & 0x50L) != 0) {
            AppHelpers.initTableItemView(this.mboundView10, fragment);
            AppHelpers.initTableItemView(this.mboundView11, fragment);
            AppHelpers.initTableItemView(this.mboundView12, fragment);
            AppHelpers.initTableItemView(this.mboundView13, fragment);
            AppHelpers.initTableItemView(this.mboundView14, fragment);
            // reads the static field of LKLAdViewPager before the ad view is bound; the value is not used
            int pagerFlag = LKLAdViewPager.DEFAULT;
            this.mboundView15.initAdView(fragment);
            AppHelpers.initTableItemView(this.mboundView5, fragment);
            AppHelpers.initTableItemView(this.mboundView6, fragment);
            AppHelpers.initTableItemView(this.mboundView7, fragment);
            AppHelpers.initTableItemView(this.mboundView8, fragment);
            AppHelpers.initTableItemView(this.mboundView9, fragment);
            AppHelpers.setActionBarLifecycleOwner(this.actionBar, fragment);
        }
        // Runs for a title, model or full change. A new model alone also lands here, because its
        // title LiveData was just re-read above.
        if ((dirtyFlags & 0x61L) != 0) {
            AppHelpers.setActionTitle(this.actionBar, modelValueHB);
        }
        // Runs for a height, model or full change and applies the countUnbox computed above.
        if ((dirtyFlags & 0x64L) != 0) {
            AppHelpers.setLayoutHeight(this.divider, countUnbox);
        }
        // The children are executed last, so they bind with the model passed to them earlier in
        // this pass.
        executeBindingsOn(topBinding);
        executeBindingsOn(todayBinding);
    }
}
