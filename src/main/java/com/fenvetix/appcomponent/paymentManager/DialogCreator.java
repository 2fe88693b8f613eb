package com.fenvetix.appcomponent.paymentManager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The plain message dialogs of the withdrawal screens. Each returns the dialog unshown.
 */
public class DialogCreator {

    /** Message with one button that only closes the dialog. */
    public static AlertDialog createConfirmDialog(Context context, String button, String message) {
        return new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(button, null).setCancelable(false).create();
    }

    /** Titled message with one button. */
    public static AlertDialog createOneConfirmButtonDialogWithTitle(Context context, String title, String button,
                                                                    String message, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(button, listener).setCancelable(false).create();
    }

    /** Titled message with a negative and a positive button. */
    public static AlertDialog createFullContentDialog(Context context, String title, String negative, String positive,
                                                      String message, DialogInterface.OnClickListener negativeListener,
                                                      DialogInterface.OnClickListener positiveListener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton(negative, negativeListener)
                .setPositiveButton(positive, positiveListener).setCancelable(false).create();
    }
}
