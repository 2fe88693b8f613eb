package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.ui.amount.result.life.LifeTradeResultActivity;
import com.fenvetix.dorledex.ui.amount.result.life.LifeTradeResultActivityModel;

public abstract class ActivityLifeTradeResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView8;
    @Bindable
    public LifeTradeResultActivityModel mActivityModel;
    @Bindable
    public LifeTradeResultActivity mActivity;

    public ActivityLifeTradeResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView mboundView2,
            TextView mboundView5, TextView mboundView6, TextView mboundView7, TextView mboundView8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mboundView2 = mboundView2;
        this.mboundView5 = mboundView5;
        this.mboundView6 = mboundView6;
        this.mboundView7 = mboundView7;
        this.mboundView8 = mboundView8;
    }
}
