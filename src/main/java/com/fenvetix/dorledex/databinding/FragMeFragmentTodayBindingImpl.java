/*
 * Binds a today-amount layout to a MeFragmentModel. setViewModel stores the model and raises flag
 * 0x4, and the observers on the model's loading and today-amount LiveData raise 0x1 and 0x2. Each
 * of these calls requests a rebind. executeBindings then takes and clears all pending flags under
 * the lock, re-reads only the LiveData that its flags select, and pushes the values to amountText.
 * The 0x8 flag is set only by invalidateAll, and it drives the clip-to-outline call on
 * balanceText.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.dorledex.BR;
import com.fenvetix.dorledex.R;

public class FragMeFragmentTodayBindingImpl extends FragMeFragmentTodayBinding {

    /**
     * Id table for views that have no binding expression; mapBindings uses it to place them in the
     * bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_today_sk is found by id and goes to slot 3, the last of the four slots, which the
        // base class receives as its fourth view.
        sViewsWithIds.put(R.id.tv_today_sk, 3);
    }

    public FragMeFragmentTodayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 4-slot array: slots 0 to 2 come from the binding tags
        // on views with expressions, and slot 3 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragMeFragmentTodayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching slot 0 (loading) and slot 1 (today
        // amount) in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.fenvetix.dorledex.component.AmountLoadTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the layout tags that mapBindings used to locate these views.
        this.balanceText.setTag(null);
        this.container.setTag(null);
        this.amountText.setTag(null);

        setRootTag(root);
        // Schedules the first pass with every expression evaluated; e.g. 0x8 & 0xd = 0x8 and 0x8 &
        // 0xe = 0x8, so both LiveData branches run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, replacing the field's all-ones start value with the
                // single initial-binding bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the BR id of the view model variable, the same id passed to notifyPropertyChanged;
        // any other id returns false so the caller knows this layout has no such variable.
        if (10 == variableId) {
            setViewModel((com.fenvetix.dorledex.ui.main.fragment.me.MeFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenvetix.dorledex.ui.main.fragment.me.MeFragmentModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORing keeps bits already pending; 0x4 is in both masks 0xd and 0xe, so a new model
            // re-reads both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any slot other than 0 or 1
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingLiveData(fieldId);
            case 1 :
                return onChangeViewModelTodayAmountLiveData(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTodayAmountLiveData(int fieldId) {
        // Only BR._all marks the field dirty; returning true tells the caller a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoadingLiveData(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen together under the lock, so a flag raised while the rest of
            // this method runs is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelTodayAmountLiveData = null;
        com.fenvetix.dorledex.ui.main.fragment.me.MeFragmentModel viewModel = this.viewModel;
        java.lang.String viewModelTodayAmountLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingLiveData = null;
        java.lang.Boolean viewModelLoadingLiveDataGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is loading 0x1, model 0x4 and initial 0x8; a change of only the amount (0x2)
            // gives 0x2 & 0xd = 0 and skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingLiveData
                    viewModelLoadingLiveData = viewModel.loadingLiveData;
                }
                // Runs even when the LiveData is null, so slot 0 always follows what the current
                // model holds.
                updateLiveDataRegistration(0, viewModelLoadingLiveData);

                // With no model or no LiveData the value stays null and is passed on as null.
                if (viewModelLoadingLiveData != null) {
                    // read viewModel.loadingLiveData.getValue()
                    viewModelLoadingLiveDataGetValue = viewModelLoadingLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.todayAmountLiveData
                    viewModelTodayAmountLiveData = viewModel.todayAmountLiveData;
                }
                updateLiveDataRegistration(1, viewModelTodayAmountLiveData);

                if (viewModelTodayAmountLiveData != null) {
                    // read viewModel.todayAmountLiveData.getValue()
                    viewModelTodayAmountLiveDataGetValue = viewModelTodayAmountLiveData.getValue();
                }
            }
        }
        // Only invalidateAll sets 0x8, so this call runs on full passes and not on model or data
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {
            android.support.v4.media.session.AppHelpers.setClipToOutline(this.balanceText, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives the Boolean as read, which may be null.
            android.support.v4.media.session.AppHelpers.setAmountLoading(this.amountText, viewModelLoadingLiveDataGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Same 0xe selection as the read above, so the text is set only when the amount was
            // re-read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelTodayAmountLiveDataGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingLiveData
        flag 1 (0x2L): viewModel.todayAmountLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
