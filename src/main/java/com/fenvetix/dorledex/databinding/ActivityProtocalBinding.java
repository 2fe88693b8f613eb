/*
 * Base binding for the protocol layout, keeping the content TextView as contentText. Three
 * @Bindable fields hold the model, a WebViewClient and the activity, so the WebViewClient is a
 * bindable variable of its own.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.ui.protocal.ProtocalActivity;
import com.fenvetix.dorledex.ui.protocal.ProtocalActivityModel;

public abstract class ActivityProtocalBinding extends ViewDataBinding {

    @NonNull
    public final TextView contentText;

    public ActivityProtocalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;

    }

    @Bindable
    public ProtocalActivityModel protocalModel;
    @Bindable
    public WebViewClient webViewClient;
    @Bindable
    public ProtocalActivity protocalActivity;

}
