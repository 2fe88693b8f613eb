/*
 * Holds the close image and web view of the verification dialog, plus the bindable dialog and view
 * model that DialogVerifyWebBindingImpl assigns in setVariable and reads in executeBindings.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.component.BusWebView;
import com.fenvetix.dorledex.ui.verify.VerifyCodeDialog;
import com.fenvetix.dorledex.ui.verify.VerifyCodeDialogModel;

public abstract class DialogVerifyWebBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final BusWebView webView;

    @Bindable
    public VerifyCodeDialog dialog;

    @Bindable
    public VerifyCodeDialogModel viewModel;

    /**
     * The subclass passes 2 for _localFieldCount, one slot each for its url and progressVisibility
     * LiveData.
     */
    public DialogVerifyWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeImage, BusWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.webView = webView;
    }
}
