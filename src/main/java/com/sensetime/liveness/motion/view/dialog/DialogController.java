/*
 * A lazily created shared instance that tracks at most one alert dialog. showDialog dismisses the
 * previous dialog, builds a new one through DialogUtil, records it and shows it. It also registers
 * an observer on the activity's lifecycle that drops the stored reference when that activity is
 * destroyed.
 */
package com.sensetime.liveness.motion.view.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class DialogController {
    private static DialogController dialogController = null;
    public static DialogController getInstance(){
        if(dialogController == null){
            synchronized (DialogController.class){
                if(dialogController == null){
                    dialogController = new DialogController();
                }
            }
        }
        return dialogController;
    }
    private BaseDialog baseDialog;
    /**
     * Exceptions are ignored, and the reference is left as it is; only a later showDialog or the
     * destroy observer replaces or clears it.
     */
    public void dismissDialog(){
        if(baseDialog != null) {
            try {
                baseDialog.dismissAllowingStateLoss();
            } catch (Exception e) {}
        }
    }
    public void showDialog(FragmentActivity activity, String title, String message, String positiveStr, String negativeStr, AlertDialog.Builder.AlertDialogClickListener alertDialogClickListener){
            // Closing the old dialog first keeps this controller to one visible dialog.
            dismissDialog();
            final BaseDialog dialog = DialogUtil.createAlertDialog(activity.getSupportFragmentManager(),DialogFragment.STYLE_NORMAL,title,message,positiveStr,negativeStr,"",alertDialogClickListener);
            baseDialog = dialog;
            activity.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        // Identity check: if another activity has since shown a newer dialog,
                        // destroying this activity must not clear that one.
                        if (baseDialog == dialog) {
                            baseDialog = null;
                        }
                    }
                }
            });
        baseDialog.show();
    }
}
