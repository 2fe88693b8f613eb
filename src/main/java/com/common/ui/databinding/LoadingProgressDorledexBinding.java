package com.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.ui.R;

/**
 * Binding of loading_progress_dorledex: the spinning image and the text of the loading dialog.
 */
public abstract class LoadingProgressDorledexBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final TextView loadingText;

    protected LoadingProgressDorledexBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             LinearLayout loadingLayout, ImageView loadingImage, TextView loadingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.loadingImage = loadingImage;
        this.loadingText = loadingText;
    }

    @NonNull
    public static LoadingProgressDorledexBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.loading_progress_dorledex, null, false);
    }

    @NonNull
    public static LoadingProgressDorledexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.loading_progress_dorledex, root, attachToRoot);
    }
}
