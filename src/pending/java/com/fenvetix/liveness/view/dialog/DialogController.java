/*
 * Keeps one process-wide controller that holds at most one alert dialog at a time. showDialog
 * closes any current dialog first, then builds a new one through DialogUtil on the activity's
 * support fragment manager and shows it. dismissDialog closes the held dialog and swallows any
 * exception raised while doing so.
 */
package com.fenvetix.liveness.view.dialog;

import android.support.v4.app.FragmentActivity;

/**
 * Dialog控制类
 *
 */
public class DialogController {
    private BaseDialog baseDialog;
    private static DialogController dialogController;

    public static DialogController getInstance() {
        if (dialogController == null) {
            synchronized (DialogController.class) {
                if (dialogController == null) {
                    dialogController = new DialogController();
                }
            }
        }
        return dialogController;
    }

    public void showDialog(FragmentActivity activity, String title, String content,String p, String n,
                           AlertDialog.Builder.AlertDialogClickListener clickListener) {
        dismissDialog();
        baseDialog = DialogUtil.createAlertDialog(
                activity.getSupportFragmentManager(), 0, title, content, p, n, "",
                clickListener);
        baseDialog.show();
    }

    public void dismissDialog() {
        if (baseDialog != null) {
            try {
                // The state-loss variant lets dismissal run even after the activity has saved its
                // state; baseDialog keeps its reference afterwards.
                baseDialog.dismissAllowingStateLoss();
            } catch (Exception e) {
                // ignore failures while dismissing
            }
        }
    }

}
