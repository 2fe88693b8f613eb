/*
 * Binds the permission detail screen: the web view loads the value of the model's url LiveData and
 * uses the WebViewClient held by the activity. setVariable marks the model (0x2) or activity (0x4)
 * dirty, the url LiveData reports changes as 0x1 through onFieldChange, and 0x8 stands for a full
 * rebind. executeBindings takes and clears these bits. It reloads the page for 0x1, 0x2 or 0x8 and
 * resets the client for 0x4 or 0x8, so changing one variable leaves the other's view property
 * alone.
 */
package com.fenvetix.dorledex.databinding;

import android.support.v4.media.session.AppHelpers;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.fenvetix.dorledex.component.BusWebView;
import com.fenvetix.dorledex.ui.permission.detail.PermissionDetailActivity;
import com.fenvetix.dorledex.ui.permission.detail.PermissionDetailActivityModel;

public class ActivityPermissionDetailBindingImpl extends ActivityPermissionDetailBinding  {

    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final BusWebView webView;

    public ActivityPermissionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed; both views are found by their binding tags into a 2-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ActivityPermissionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the url LiveData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // webView is a field of this class; the base constructor receives no views.
        this.webView = (BusWebView) bindings[1];
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks, 0xb and 0xc, so one pass loads the URL and sets the
                // client.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setting the model leaves 0x2; 0x2 & 0xb is non-zero, so the page reloads, while
        // 0x2 & 0xc is zero, so the client is kept.
        if (10 == variableId) {
            this.permissionDetailModel = (PermissionDetailActivityModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else if (2 == variableId) {
            // Example: setting the activity leaves 0x4; 0x4 & 0xc is non-zero, so the client is
            // reset, while 0x4 & 0xb is zero, so the page is not reloaded.
            this.permissionDetailActivity = (PermissionDetailActivity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the url LiveData registered in executeBindings.
                return onChangePermissionDetailModelUrl(fieldId);
        }
        return false;
    }
    public final boolean onChangePermissionDetailModelUrl(int fieldId) {
        // Only fieldId 0 marks the url dirty, and true tells the caller a rebind is needed.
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
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String permissionDetailModelUrlGetValue = null;
        WebViewClient permissionDetailActivityWebViewClient = null;
        PermissionDetailActivityModel permissionDetailModel = this.permissionDetailModel;
        PermissionDetailActivity permissionDetailActivity = this.permissionDetailActivity;
        LiveData<java.lang.String> permissionDetailModelUrl = null;

        // 0xb covers a new url value, a new model or the initial bind.
        if ((dirtyFlags & 0xbL) != 0) {


                if (permissionDetailModel != null) {
                    // read permissionDetailModel.url
                    permissionDetailModelUrl = permissionDetailModel.url;
                }
                // Re-registering slot 0 moves the observer to the current LiveData, or drops it
                // when the model or its url is null.
                updateLiveDataRegistration(0, permissionDetailModelUrl);


                if (permissionDetailModelUrl != null) {
                    // read permissionDetailModel.url.getValue()
                    permissionDetailModelUrlGetValue = permissionDetailModelUrl.getValue();
                }
        }
        // 0xc covers a new activity or the initial bind.
        if ((dirtyFlags & 0xcL) != 0) {

                if (permissionDetailActivity != null) {
                    // read permissionDetailActivity.webViewClient
                    permissionDetailActivityWebViewClient = permissionDetailActivity.webViewClient;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // Receives null when there is no model, no LiveData or no value yet.
            AppHelpers.loadUrl(this.webView, permissionDetailModelUrlGetValue);
        }
        // When both branches run in one pass, loadUrl is called before setWebViewClient.
        if ((dirtyFlags & 0xcL) != 0) {

            AppHelpers.setWebViewClient(this.webView, permissionDetailActivityWebViewClient);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): permissionDetailModel.url
        flag 1 (0x2L): permissionDetailModel
        flag 2 (0x4L): permissionDetailActivity
        flag 3 (0x8L): null
    flag mapping end*/
}
