package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.ui.amount.result.info.TradeResultActivity;
import com.fenvetix.dorledex.ui.amount.result.info.TradeResultActivityModel;

public abstract class ActivityTradeResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountTextView;
    @NonNull
    public final TextView panTextView;
    @NonNull
    public final TextView goMainTextView;
    @NonNull
    public final TextView signedTextView;
    @NonNull
    public final TextView successTitleTextView;
    @NonNull
    public final TextView timeTextView;
    @Bindable
    public TradeResultActivityModel model;
    @Bindable
    public TradeResultActivity activity;

    public ActivityTradeResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountTextView,
            TextView panTextView, TextView goMainTextView, TextView signedTextView, TextView successTitleTextView,
            TextView timeTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountTextView = amountTextView;
        this.panTextView = panTextView;
        this.goMainTextView = goMainTextView;
        this.signedTextView = signedTextView;
        this.successTitleTextView = successTitleTextView;
        this.timeTextView = timeTextView;
    }
}
