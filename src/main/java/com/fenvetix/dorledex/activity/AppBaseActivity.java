package com.fenvetix.dorledex.activity;

import android.content.Context;
import android.os.Bundle;

import com.fenvetix.dorledex.R;
import com.fenvetix.library.util.ToastUtil;

/**
 * Base of the old screens under activity/: the old generation's base activity (navigation bar,
 * loading dialog, preferences) with the members these screens call. MethodUtil finds
 * showProgressWithNoMsg and hideProgressDialog here by name.
 */
public abstract class AppBaseActivity extends com.belrivio.common.ui.activity.AppBaseActivity {
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    /** Finds the screen's views after setContentView; screens override it and call it themselves. */
    protected void initUI() {
    }

    public void showProgressWithNoMsg() {
        showLoadingDialog("");
    }

    public void showProgressDialog(String message) {
        showLoadingDialog(message);
    }

    public void hideProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void toastInternetError() {
        ToastUtil.showToast(this, R.string.socket_fail);
    }
}
