/*
 * Builds and shows a full-screen alert dialog from the alert layout with a title, a message, an
 * optional cancel button and an OK button, and reports which button was pressed through
 * ClickCallback. One shared factory is handed out by getInstance. The shorter showAlertDialog
 * overload forwards to the full one with a fixed alignment and no dismiss on click.
 */
package com.fenvetix.dorledex.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvetix.dorledex.R;

/**
 * 弹窗控制类
 */

public class DialogFactory {

    public static DialogFactory getInstance() {
        return DialogFactoryInstance.instance;
    }

    /**
     * Holder class whose static field is built the first time getInstance touches it, so the
     * factory is created lazily by class initialization.
     */
    private static class DialogFactoryInstance {
        private static final DialogFactory instance = new DialogFactory();
    }

    /**
     * Passes alignment 1 and dismissOnClick false, so callers of this overload must dismiss the
     * returned dialog themselves, usually inside the callback.
     */
    public Dialog showAlertDialog(Activity activity, String title, String msg, String cancel, String ok, final ClickCallback callback) {
        return showAlertDialog(activity, title, msg, cancel, ok, 1, false, callback);
    }


    public Dialog showAlertDialog(Activity activity, String title, String msg, String cancel, String ok, int msgAlign, final boolean dismissOnClick, final ClickCallback callback) {
        final Dialog dialog = new Dialog(activity, R.style.loading_dialog);
        dialog.setContentView(R.layout.dialog_alert_layout);

        TextView titleTxtView = (TextView) dialog.findViewById(R.id.tv_title);
        TextView msgTxtView = (TextView) dialog.findViewById(R.id.tv_message);
        TextView cancelTxtView = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView okTxtView = (TextView) dialog.findViewById(R.id.tv_ok);
        View tvLine = (View) dialog.findViewById(R.id.tv_line);

        msgTxtView.setGravity(msgAlign);

        // An empty or null cancel label removes both the cancel button and the divider line,
        // leaving OK as the only button.
        if (TextUtils.isEmpty(cancel)) {
            cancelTxtView.setVisibility(View.GONE);
            tvLine.setVisibility(View.GONE);
        } else {
            cancelTxtView.setText(cancel);
            cancelTxtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ( dismissOnClick) {
                        dialog.dismiss();
                    }
                    if (callback != null) {
                        callback.onButtonClick(false);
                    }
                }
            });
        }

        // An empty title keeps whatever text the layout defines; the OK label below follows the
        // same rule.
        if (!TextUtils.isEmpty(title)) {
            titleTxtView.setText(title);
        }

        msgTxtView.setText(msg);

        if (!TextUtils.isEmpty(ok)) {
            okTxtView.setText(ok);
        }

        okTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnClick) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    callback.onButtonClick(true);
                }
            }
        });

        // The back key and outside touches cannot close the dialog, so a button press or code
        // holding the returned Dialog is the only way to close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // A partly transparent black background with a full-screen window dims everything
            // behind the dialog's content.
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#40000000")));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        // When the activity is finishing, the dialog is still built and returned but never shown.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public interface ClickCallback {
        /**
         * Receives true for the OK button and false for cancel.
         */
        void onButtonClick(boolean ok);
    }

}
