/*
 * Adds native loading, confirm and toast dialogs to the Weex modal module so JavaScript can call
 * them. showLoading and hideLoading go through the shared DialogFactory progress dialog, using the
 * activity that ActivityManager reports as top. confirm builds an AlertDialog on the instance
 * context and records it through tracking, so destroy can dismiss it if it is still showing. toast
 * keeps one Toast object across calls and updates its text and duration instead of making a new
 * one each time.
 */
package com.fenvetix.appcomponent.lakalaweex.module;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvetix.appcomponent.lakalaweex.activity.WxBaseActivity;
import com.fenvetix.appcomponent.lakalaweex.manager.ActivityManager;
import com.fenvetix.appcomponent.lakalaweex.util.DialogFactory;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.ui.module.WXModalUIModule;

public class ModalUIModule extends WXModalUIModule {
    private static final String TITLE = "title";
    /**
     * Holds the latest confirm dialog. Its dismiss listener clears this field only while it still
     * points to that same dialog, so closing an older dialog never clears a newer one.
     */
    private Dialog activeDialog;
    /**
     * Made on the first toast call and reused after that, so a new message replaces the text of
     * the same Toast instead of stacking a second one.
     */
    private Toast toast;

    private void tracking(Dialog dialog) {
        activeDialog=dialog;
        activeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                // Identity check example: if dialog A is tracked, then dialog B is tracked, then A
                // is dismissed, activeDialog stays B.
                if (activeDialog == dialog) {
                    activeDialog = null;
                }
            }
        });
    }

    /**
     * Runs when the module's instance is torn down, so a confirm dialog that is still showing does
     * not outlive its page.
     */
    public void destroy() {
        super.destroy();
        if (activeDialog != null && activeDialog.isShowing()) {
            activeDialog.dismiss();
        }
    }

    @JSMethod
    public boolean showLoading(String options) {
        // When parsing gives null, message stays null and is passed to DialogFactory as null.
        JSONObject jsonObject = JSON.parseObject(options);
        String message = jsonObject == null ? null : jsonObject.getString("message");
        WxBaseActivity weexActivity = ActivityManager.getInstance().getTopActivity();

        // Returns false to JavaScript when no base activity is on top, so no dialog is tried
        // without a host.
        if (weexActivity == null) {
            return false;
        }

        DialogFactory.getInstance().showProgressDialog(weexActivity, message);
        return true;
    }

    @JSMethod
    public boolean hideLoading() {
        // Reports true in every case, whether or not a progress dialog was showing.
        DialogFactory.getInstance().dismissProgress();
        return true;
    }

    @JSMethod
    public void confirm(final JSONObject info, final JSCallback callback) {

        // The AlertDialog needs an Activity context; with any other context the method returns and
        // never calls the callback.
        if (!(mWXSDKInstance.getContext() instanceof Activity)) {
            return;
        }

        String messageText = "";
        String message = "message";
        String titleStr = "";
        String okBtnStr = "OK";
        String cancelBtnStr = "Cancel";
        // If a key read throws, the defaults stay for that key and every later key, and values
        // already read are kept.
        try {
            if (info != null) {
                if (info.containsKey(TITLE)) {
                    titleStr = info.getString(TITLE);
                }
                if (info.containsKey("message")) {
                    message = info.getString("message");
                }
                if (info.containsKey("okTitle")) {
                    okBtnStr = info.getString("okTitle");
                }
                if(info.containsKey("cancelTitle")) {
                    cancelBtnStr = info.getString("cancelTitle");
                }

            }
        } catch (Exception e) {

        }


        // An absent message key shows the default text "message", but a message key set to empty
        // or null gives an empty body.
        if (!TextUtils.isEmpty(message)) {
            messageText = message;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mWXSDKInstance.getContext());
        if (!TextUtils.isEmpty(titleStr)) {
            builder.setTitle(titleStr);
        }
        builder.setMessage(messageText);
        // Empty or null labels fall back to OK and Cancel, and the callback receives the label
        // shown on the button. For example, okTitle "" makes the positive button pass "OK".
        final String okTitleFinal = TextUtils.isEmpty(okBtnStr) ? "OK" : okBtnStr;
        if (TextUtils.isEmpty(cancelBtnStr)){
            cancelBtnStr = "Cancel";
        }
        builder.setPositiveButton(okTitleFinal, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.invoke(okTitleFinal);
                }
            }
        });
        final String cancelTitleFinal = cancelBtnStr;
        builder.setNegativeButton(cancelBtnStr, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.invoke(cancelTitleFinal);
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        // Touching outside cannot close the dialog, so the user must choose a button; the back key
        // can still cancel it, and then neither click listener runs.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // Tracked after show so that destroy can find and dismiss it.
        tracking(alertDialog);
    }

    @JSMethod
    public void toast(JSONObject options) {
        if (mWXSDKInstance.getContext() == null) {
            return;
        }

        String message = "";
        int duration = 0;
        try {
            if (options != null) {
                // A missing message key gives null, which the emptiness check below turns into an
                // early return with no toast.
                message = options.getString("message");
                if (options.containsKey("duration")) {
                    duration = options.getInteger("duration");
                }
            }
        } catch (Exception e) {
        }


        if (TextUtils.isEmpty(message)) {
            return;
        }

        // A duration above 3 selects LENGTH_LONG; 3, 0 or a missing duration keeps LENGTH_SHORT,
        // so 4 gives a long toast.
        int gravity = Toast.LENGTH_SHORT;
        if (duration > 3) {
            gravity = Toast.LENGTH_LONG;
        }
        if (toast == null) {
            toast = Toast.makeText(mWXSDKInstance.getContext(), "", gravity);
            toast.setDuration(gravity);
            toast.setText(message);
        } else {
            toast.setDuration(gravity);
            toast.setText(message);
        }
        // Gravity is set again on every call, including for the reused toast.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
