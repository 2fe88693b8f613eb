/*
 * Binds the me screen's top section to a MeFragmentModel. setModel raises flag 0x8, and the
 * observers on the model's account-name and mobile LiveData raise 0x1 and 0x2. executeBindings
 * takes and clears the flags under the lock, then re-reads and re-registers only the LiveData
 * selected by its own flag, the model flag or the initial flag. It writes the account name to
 * titleText and the mobile value to subtitleText. The initial flag 0x10 comes from invalidateAll
 * and also drives the clip-to-outline call on avatarImage.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.dorledex.BR;
import com.fenvetix.dorledex.R;

public class FragMeFragmentTopBindingImpl extends FragMeFragmentTopBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have no expressions and are found by id into slots 4 and 5. The base
        // constructor receives them as avatarLeftImage, which it stores as signButton, and as
        // container.
        sViewsWithIds.put(R.id.iv_head_icon, 4);
        sViewsWithIds.put(R.id.ll_me_vip_msg, 5);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragMeFragmentTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 is the root LinearLayout, 1 to 3 are the tagged views with expressions, and 4
        // and 5 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragMeFragmentTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 1 becomes
        // subtitleText, slot 2 titleText and slot 3 avatarImage. The 2 local fields are account
        // name (slot 0) and mobile (slot 1).
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both 0x19 and 0x1a, so the first pass reads both LiveData and sets
                // both texts.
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
        // 6 is the BR id of the fragment variable; setVariable returns true for it without raising
        // a dirty bit or requesting a rebind.
        if (6 == variableId) {
            // the fragment is accepted but not bound to any view
            com.fenvetix.dorledex.ui.main.fragment.me.MeFragment fragment = (com.fenvetix.dorledex.ui.main.fragment.me.MeFragment) variable;
            } else if (10 == variableId) {
            setModel((com.fenvetix.dorledex.ui.main.fragment.me.MeFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.fenvetix.dorledex.ui.main.fragment.me.MeFragmentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is in both 0x19 and 0x1a, so a new model re-reads and re-registers both
            // LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateLiveDataRegistration: 0 is account name and 1 is mobile. Other
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelAccountNameLiveData(fieldId);
            case 1 :
                return onChangeModelMobileLiveData(fieldId);
        }
        return false;
    }
    public final boolean onChangeModelMobileLiveData(int fieldId) {
        // Only BR._all marks the field dirty and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelAccountNameLiveData(int fieldId) {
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
            // Taking and clearing together under the lock keeps flags raised during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvetix.dorledex.ui.main.fragment.me.MeFragmentModel model = mModel;
        java.lang.String modelMobileLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelMobileLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> modelAccountNameLiveData = null;
        java.lang.String modelAccountNameLiveDataGetValue = null;

        // 0x1b is 0x1, 0x2, 0x8 and 0x10; bit 0x4 is not included, so it alone would read nothing.
        if ((dirtyFlags & 0x1bL) != 0) {
            // For example, a change of only the mobile value (0x2) gives 0x2 & 0x19 = 0 and 0x2 &
            // 0x1a = 0x2, so only the mobile branch runs.
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // read model.accountNameLiveData
                    modelAccountNameLiveData = model.accountNameLiveData;
                }
                // Runs even when the LiveData is null, so slot 0 tracks whatever the current model
                // holds.
                updateLiveDataRegistration(0, modelAccountNameLiveData);

                if (modelAccountNameLiveData != null) {
                    // read model.accountNameLiveData.getValue()
                    modelAccountNameLiveDataGetValue = modelAccountNameLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (model != null) {
                    // read model.mobileLiveData
                    modelMobileLiveData = model.mobileLiveData;
                }
                updateLiveDataRegistration(1, modelMobileLiveData);

                if (modelMobileLiveData != null) {
                    // read model.mobileLiveData.getValue()
                    modelMobileLiveDataGetValue = modelMobileLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Receives null when there is no model or the LiveData has no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modelMobileLiveDataGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelAccountNameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full pass started by invalidateAll.
            android.support.v4.media.session.AppHelpers.setClipToOutline(this.avatarImage, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.accountNameLiveData
        flag 1 (0x2L): model.mobileLiveData
        flag 2 (0x4L): fragment
        flag 3 (0x8L): model
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
