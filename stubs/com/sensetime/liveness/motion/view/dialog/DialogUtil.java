// Stand-in for the SenseTime liveness sample's view.dialog.DialogUtil (vendor sample module, not
// served): builds the sample's alert dialog.
package com.sensetime.liveness.motion.view.dialog;

import androidx.fragment.app.FragmentManager;

public final class DialogUtil {
    public static BaseDialog createAlertDialog(FragmentManager fragmentManager, int style, String title,
                                               String message, String leftText, String rightText,
                                               String middleText, AlertDialog.Builder.AlertDialogClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder();
        builder.title = title;
        builder.message = message;
        builder.leftText = leftText;
        builder.rightText = rightText;
        builder.listener = listener;
        AlertDialog dialog = new AlertDialog(fragmentManager, style, builder);
        dialog.setCancelable(false);
        return dialog;
    }

    private DialogUtil() {
    }
}
