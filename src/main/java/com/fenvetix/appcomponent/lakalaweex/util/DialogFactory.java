package com.fenvetix.appcomponent.lakalaweex.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Written for the Weex layer's missing dialog helper (the callers: showAlertDialog in two forms with
 * ClickCallback.onClick(ok), showProgressDialog, dismissProgress); com/fenvetix/dorledex/common/util/DialogFactory
 * is the app-side near twin without progress dialogs.
 */
public class DialogFactory {
    private static final DialogFactory INSTANCE = new DialogFactory();
    private ProgressDialog progressDialog;

    public static DialogFactory getInstance() {
        return INSTANCE;
    }

    public Dialog showAlertDialog(Activity activity, String title, String msg, String cancel, String ok, ClickCallback callback) {
        return showAlertDialog(activity, title, msg, cancel, ok, 1, false, callback);
    }

    public Dialog showAlertDialog(Activity activity, String title, String msg, String cancel, String ok, int msgAlign,
                                  final boolean dismissOnClick, final ClickCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(msg).setCancelable(false);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        if (!TextUtils.isEmpty(cancel)) {
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null) callback.onClick(false);
                }
            });
        }
        builder.setPositiveButton(TextUtils.isEmpty(ok) ? "确定" : ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) callback.onClick(true);
            }
        });
        AlertDialog dialog = builder.create();
        if (!activity.isFinishing()) dialog.show();
        return dialog;
    }

    public void showProgressDialog(Activity activity, String msg) {
        dismissProgress();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        if (!activity.isFinishing()) progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        progressDialog = null;
    }

    public interface ClickCallback {
        void onClick(boolean ok);
    }
}
