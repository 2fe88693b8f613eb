package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.ui.about.AboutActivity;
import com.fenvetix.dorledex.ui.about.AboutActivityModel;

/**
 * Binding of the about screen: version, copyright and the protocol links.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout aboutLayout;
    @NonNull
    public final TextView copyrightText;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final ImageView qrCodeImage;
    @NonNull
    public final TextView serviceText;
    @NonNull
    public final TextView userText;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final TextView wxText;

    @Nullable
    protected AboutActivityModel aboutViewModel;
    @Nullable
    protected AboutActivity aboutActivity;

    public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout aboutLayout,
            TextView copyrightText, TextView privacyText, ImageView qrCodeImage, TextView serviceText,
            TextView userText, TextView versionText, TextView wxText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutLayout = aboutLayout;
        this.copyrightText = copyrightText;
        this.privacyText = privacyText;
        this.qrCodeImage = qrCodeImage;
        this.serviceText = serviceText;
        this.userText = userText;
        this.versionText = versionText;
        this.wxText = wxText;
    }
}
