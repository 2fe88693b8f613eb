package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.ui.amount.drawings.D0DrawingsActivity;
import com.fenvetix.dorledex.ui.amount.drawings.D0DrawingsActivityModel;

public abstract class ActivityD0DrawingsBinding extends ViewDataBinding {
    @NonNull public final CheckBox cbAgreement;
    @NonNull public final TextView tvAddress;
    @NonNull public final TextView tvBankName;
    @NonNull public final TextView tvAccountName;
    @NonNull public final EditText etUserCertNo;
    @NonNull public final LinearLayout tvOpen;
    @NonNull public final TextView tvBusinessName;
    @NonNull public final TextView tvOpenD0;
    @NonNull public final TextView tvAccountNo;
    @NonNull public final TextView tvProtocol;
    @NonNull public final TextView tvFaceAuthStatus;
    @NonNull public final TextView llTip;
    @NonNull public final RelativeLayout rlRoot;
    @Bindable
    public D0DrawingsActivityModel mViewModel;
    @Bindable
    public D0DrawingsActivity mActivity;

    public ActivityD0DrawingsBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAgreement,
            TextView tvAddress, TextView tvBankName, TextView tvAccountName, EditText etUserCertNo, LinearLayout tvOpen,
            TextView tvBusinessName, TextView tvOpenD0, TextView tvAccountNo, TextView tvProtocol, TextView tvFaceAuthStatus,
            TextView llTip, RelativeLayout rlRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgreement = cbAgreement;
        this.tvAddress = tvAddress;
        this.tvBankName = tvBankName;
        this.tvAccountName = tvAccountName;
        this.etUserCertNo = etUserCertNo;
        this.tvOpen = tvOpen;
        this.tvBusinessName = tvBusinessName;
        this.tvOpenD0 = tvOpenD0;
        this.tvAccountNo = tvAccountNo;
        this.tvProtocol = tvProtocol;
        this.tvFaceAuthStatus = tvFaceAuthStatus;
        this.llTip = llTip;
        this.rlRoot = rlRoot;
    }
}
