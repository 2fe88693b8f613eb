package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.component.VerticalListView;
import com.fenvetix.dorledex.ui.amount.confirm.ConfirmResultActivity;
import com.fenvetix.dorledex.ui.amount.confirm.ConfirmResultActivityModel;

public abstract class ActivityConfirmResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView thirdButton;
    @NonNull
    public final TextView firstButton;
    @NonNull
    public final TextView secondButton;
    @NonNull
    public final ImageView resultIcon;
    @NonNull
    public final TextView resultTitle;
    @NonNull
    public final VerticalListView listView;
    @Bindable
    public ConfirmResultActivityModel mConfirmResultModel;
    @Bindable
    public ConfirmResultActivity mConfirmResultActivity;

    public ActivityConfirmResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView thirdButton,
            TextView firstButton, TextView secondButton, ImageView resultIcon, TextView resultTitle, VerticalListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thirdButton = thirdButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.resultIcon = resultIcon;
        this.resultTitle = resultTitle;
        this.listView = listView;
    }
}
