/*
 * Binds the verification web dialog layout to a VerifyCodeDialog and a VerifyCodeDialogModel. The
 * view model's url LiveData is loaded into the web view, and its progressVisibility LiveData sets
 * the close image's visibility. The dialog supplies the web view's client. Updates go through
 * dirty bits set by setVariable and onFieldChange and applied in executeBindings. A click on the
 * close image dismisses the dialog.
 */
package com.fenvetix.dorledex.databinding;

import android.support.v4.media.session.AppHelpers;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.fenvetix.dorledex.component.BusWebView;
import com.fenvetix.dorledex.ui.verify.VerifyCodeDialog;
import com.fenvetix.dorledex.ui.verify.VerifyCodeDialogModel;

import app.databinding.click.ViewClickListener;

public class DialogVerifyWebBindingImpl extends DialogVerifyWebBinding implements ViewClickListener.PositionClickListener {

    /**
     * Pending-update bits: 0x1 means url changed, 0x2 progressVisibility changed, 0x4 dialog set,
     * 0x8 viewModel set and 0x10 full rebind.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback18;

    public DialogVerifyWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root, 1 the web view and 2 the close image, so no id
        // map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private DialogVerifyWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is url and slot 1 is progressVisibility.
        super(bindingComponent, root, 2
            , (ImageView) bindings[2]
            , (BusWebView) bindings[1]
            );
        this.closeImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask executeBindings tests, so this refreshes every binding and
                // attaches the click listener.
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

    // 5 and 10 are the BR ids of the dialog and view model variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            this.dialog = (VerifyCodeDialog) variable;
            synchronized(this) {
                // 0x4 selects only mask 0x14, which covers the web view client.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else if (10 == variableId) {
            this.viewModel = (VerifyCodeDialogModel) variable;
            synchronized(this) {
                // 0x8 selects masks 0x19 and 0x1a, so both LiveData are read and re-registered for
                // the new view model while the client is left alone.
                mDirtyFlags |= 0x8L;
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
        // Slots match updateLiveDataRegistration: 0 is url and 1 is progressVisibility. Returning
        // true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUrl(fieldId);
            case 1 :
                return onChangeViewModelProgressVisibility(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelProgressVisibility(int fieldId) {
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VerifyCodeDialog dialog = this.dialog;
        int viewModelProgressVisibilityGetValue = 0;
        VerifyCodeDialogModel viewModel = this.viewModel;
        WebViewClient dialogWebViewClient = null;
        String viewModelUrlGetValue = null;

        if ((dirtyFlags & 0x14L) != 0) {



                if (dialog != null) {
                    // read dialog.webViewClient
                    dialogWebViewClient = dialog.getWebViewClient();
                }
        }
        // 0x1b covers both LiveData bits, a new view model and a full rebind. For example, a
        // progressVisibility update sets 0x2: 0x2 & 0x19 is 0 and 0x2 & 0x1a is 0x2, so only the
        // close image updates and the URL is not reloaded.
        if ((dirtyFlags & 0x1bL) != 0) {


                // read viewModel.url
                MutableLiveData<String> viewModelUrl = null;
                // read viewModel.progressVisibility
                MutableLiveData<Integer> viewModelProgressVisibility = null;
                // read viewModel.progressVisibility.getValue()
                Integer viewModelProgressVisibilityGetValue1 = null;
                // read ViewDataBinding.safeUnbox(viewModel.progressVisibility.getValue())
                int viewModelProgressVisibilityGetValueInt = 0;


                if ((dirtyFlags & 0x19L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.url
                            viewModelUrl = viewModel.getUrl();
                        }
                        // Even a null LiveData is registered, so an old view model's url stops
                        // reaching onFieldChange.
                        updateLiveDataRegistration(0, viewModelUrl);


                        // read viewModel.url.getValue()
                        if (viewModelUrl != null) {
                        viewModelUrlGetValue = viewModelUrl.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.progressVisibility
                            viewModelProgressVisibility = viewModel.getProgressVisibility();
                        }
                        updateLiveDataRegistration(1, viewModelProgressVisibility);


                        // read viewModel.progressVisibility.getValue()
                        if (viewModelProgressVisibility != null) {
                        viewModelProgressVisibilityGetValue1 = viewModelProgressVisibility.getValue();
                        }
                        // read ViewDataBinding.safeUnbox(viewModel.progressVisibility.getValue())
                        viewModelProgressVisibilityGetValueInt = ViewDataBinding.safeUnbox(viewModelProgressVisibilityGetValue1);
                }

                viewModelProgressVisibilityGetValue = viewModelProgressVisibilityGetValueInt;
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The close image follows the progressVisibility value; no separate close value is
            // read.
            AppHelpers.setVisibility(this.closeImage, viewModelProgressVisibilityGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.closeImage.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Loads again only when url changed, the view model changed, or a full rebind is
            // pending; a null URL is passed through as it is.
            AppHelpers.loadUrl(this.webView, viewModelUrlGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            AppHelpers.setWebViewClient(this.webView, dialogWebViewClient);
        }
    }

    /**
     * Only mCallback18 (position 1) calls this, so position is not checked; any click dismisses
     * the dialog if one is set.
     */
    @Override
    public final void onPositionClick(int position, View view) {
        // localize variables for thread safety
        // dialog
        VerifyCodeDialog dialog = this.dialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {




            dialog.dismiss();
        }
    }
}
