/*
 * Binds the new privacy dialog layout to a PrivacyNewDialog and a PrivacyViewModel. The dialog
 * provides the agreement list's layout manager. The view model's agreementBean LiveData and
 * bindingConfig feed the list adapter and the web view URL. Changes only set bits in mDirtyFlags
 * and request a rebind, and executeBindings applies only the updates those bits select. The back
 * and agree texts post pages 0 and 1 to the view model's pageIndex.
 */
package com.fenvetix.dorledex.databinding;

import android.support.v4.media.session.AppHelpers;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.dorledex.bean.AgreementInfo;
import com.fenvetix.dorledex.bean.PrivacyAgreementBean;
import com.fenvetix.dorledex.component.BusWebView;
import com.fenvetix.dorledex.ui.login.fragment.privacy.PrivacyNewDialog;
import com.fenvetix.dorledex.ui.login.fragment.privacy.PrivacyViewModel;

import app.databinding.click.ViewClickListener;
import app.ui.binding.state.BindingState;

import java.util.HashMap;
import java.util.List;

public class DialogPrivacyNewBindingImpl extends DialogPrivacyNewBinding implements ViewClickListener.PositionClickListener {

    /**
     * Pending-update bits: 0x1 means agreementBean changed, 0x2 dialog set, 0x4 viewModel set and
     * 0x8 full rebind. The field holds -1 until the constructor's invalidateAll sets 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * mCallback13 carries position 1 and goes on backText; mCallback14 carries position 2 and goes
     * on agreeText.
     */
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback13;

    public DialogPrivacyNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots and no id-only views, so no id map is passed; slot 0 is the
        // root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private DialogPrivacyNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the agreementBean LiveData registered in slot 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[2]
            , (BusWebView) bindings[1]
            );
        this.agreeText.setTag(null);
        this.backText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.agreementList.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new ViewClickListener(this, 2);
        mCallback13 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask executeBindings tests (0x8, 0xa, 0xd), so every view is
                // refreshed.
                mDirtyFlags = 0x8L;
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

    // 5 and 10 are the BR ids of the dialog and view model variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            this.dialog = (PrivacyNewDialog) variable;
            synchronized(this) {
                // 0x2 only selects mask 0xa, so a new dialog updates only the layout manager.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else if (10 == variableId) {
            this.viewModel = (PrivacyViewModel) variable;
            synchronized(this) {
                // 0x4 selects mask 0xd, so the adapter and URL are rebuilt and the LiveData
                // registration moves to the new view model.
                mDirtyFlags |= 0x4L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is agreementBean; any other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAgreementBean(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelAgreementBean(int fieldId) {
        // fieldId 0 is a whole-value change of the observed LiveData, and it sets bit 0x1.
        if (fieldId == 0) {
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
            // Copying and clearing under the lock means changes made during the update set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrivacyNewDialog dialog = this.dialog;
        LinearLayoutManager dialogLayoutManager = null;
        PrivacyViewModel viewModel = this.viewModel;
        List<AgreementInfo> viewModelAgreementBeanGetValueAgreementInfos = null;
        String viewModelAgreementBeanGetValueAgreementGroupDescriptionUrl = null;
        int bindingConfigLayoutRes = 0;
        HashMap<Integer, Object> bindingConfigValues = null;
        int bindingConfigFlags = 0;
        int bindingConfigSizeHint = 0;
        BindingState bindingConfig = null;
        PrivacyAgreementBean viewModelAgreementBeanGetValue = null;

        // 0xa means the dialog was set or a full rebind is pending; a null dialog leaves the
        // layout manager null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (dialog != null) {
                    // read dialog.layoutManager
                    dialogLayoutManager = dialog.getLayoutManager();
                }
        }
        // 0xd means agreementBean changed, viewModel was set, or a full rebind is pending.
        // bindingConfig comes from a plain getter with no observer, so it is read again only when
        // one of these bits is set.
        if ((dirtyFlags & 0xdL) != 0) {


                // read viewModel.agreementBean
                MutableLiveData<PrivacyAgreementBean> viewModelAgreementBean = null;
                // read viewModel.agreementBean.getValue()
                PrivacyAgreementBean viewModelAgreementBeanGetValue1 = null;

                if (viewModel != null) {
                    // read viewModel.agreementBean
                    viewModelAgreementBean = viewModel.getAgreementBean();
                    // read viewModel.bindingConfig
                    bindingConfig = viewModel.getBindingConfig();
                }
                // Even a null LiveData is registered, so slot 0 stops observing the previous view
                // model's bean.
                updateLiveDataRegistration(0, viewModelAgreementBean);


                // read viewModel.agreementBean.getValue()
                if (viewModelAgreementBean != null) {
                viewModelAgreementBeanGetValue1 = viewModelAgreementBean.getValue();
                }
                viewModelAgreementBeanGetValue = viewModelAgreementBeanGetValue1;
                // With no config, layoutRes, flags and sizeHint stay 0 and values stays null when
                // they are passed to setRecyclerAdapter.
                if (bindingConfig != null) {
                    // read viewModel.bindingConfig.layoutRes
                    bindingConfigLayoutRes = bindingConfig.getLayoutRes();
                    // read viewModel.bindingConfig.values
                    bindingConfigValues = bindingConfig.getValues();
                    // read viewModel.bindingConfig.flags
                    bindingConfigFlags = bindingConfig.getFlags();
                    // read viewModel.bindingConfig.sizeHint
                    bindingConfigSizeHint = bindingConfig.getSizeHint();
                }
                // A null bean value leaves both the list and the URL null, and both are still
                // passed on below.
                if (viewModelAgreementBeanGetValue != null) {
                    // read viewModel.agreementBean.getValue().agreementInfos
                    viewModelAgreementBeanGetValueAgreementInfos = viewModelAgreementBeanGetValue.getAgreementInfos();
                    // read viewModel.agreementBean.getValue().agreementGroupDescriptionUrl
                    viewModelAgreementBeanGetValueAgreementGroupDescriptionUrl = viewModelAgreementBeanGetValue.getAgreementGroupDescriptionUrl();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full rebind, since they never change after
            // construction.
            this.agreeText.setOnClickListener(mCallback14);
            this.backText.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.agreementList.setLayoutManager(dialogLayoutManager);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter and URL share mask 0xd because both come from the same bean value.
            AppHelpers.setRecyclerAdapter(this.agreementList, bindingConfigLayoutRes, bindingConfigSizeHint, bindingConfigFlags, viewModelAgreementBeanGetValueAgreementInfos, bindingConfigValues);
            AppHelpers.loadUrl(this.webView, viewModelAgreementBeanGetValueAgreementGroupDescriptionUrl);
        }
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Position 1 (backText) posts 0 and position 2 (agreeText) posts 1 to pageIndex. postValue
        // delivers on the main thread later, so observers see the value after this click returns.
        switch (position) {
            case 1: {
                // localize variables for thread safety
                PrivacyViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // read viewModel.pageIndex
                    viewModel.getPageIndex().postValue(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PrivacyViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // read viewModel.pageIndex
                    viewModel.getPageIndex().postValue(1);
                }
                break;
            }
        }
    }
}
