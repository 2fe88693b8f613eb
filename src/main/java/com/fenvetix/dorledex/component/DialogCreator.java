package com.fenvetix.dorledex.component;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The plain message dialogs of the old screens. Each returns the dialog unshown.
 */
public class DialogCreator {

    /** Message with one button that only closes the dialog. */
    public static AlertDialog createMessageDialog(Context context, String button, String message) {
        return new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(button, null).setCancelable(false).create();
    }

    /** Titled list of choices; the listener gets the chosen index. */
    public static AlertDialog createItemsDialog(Context context, String title, String[] items,
                                                DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setItems(items, listener).create();
    }

    /** Message with one button and its listener. */
    public static AlertDialog createOneButtonDialog(Context context, String button, String message,
                                                    DialogInterface.OnClickListener listener) {
        return createOneButtonDialog(context, null, button, message, listener);
    }

    /** Titled message with one button. */
    public static AlertDialog createOneButtonDialog(Context context, String title, String button, String message,
                                                    DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(button, listener).setCancelable(false).create();
    }

    /** Titled message with a negative and a positive button. */
    public static AlertDialog createTwoButtonDialog(Context context, String title, String negative, String positive,
                                                    String message, DialogInterface.OnClickListener negativeListener,
                                                    DialogInterface.OnClickListener positiveListener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton(negative, negativeListener)
                .setPositiveButton(positive, positiveListener).setCancelable(false).create();
    }

    /** Untitled message with a negative and a positive button. */
    public static AlertDialog createTwoButtonDialog(Context context, String negative, String positive, String message,
                                                    DialogInterface.OnClickListener negativeListener,
                                                    DialogInterface.OnClickListener positiveListener) {
        return createTwoButtonDialog(context, null, negative, positive, message, negativeListener, positiveListener);
    }

    public static AlertDialog createTitledTwoButtonDialog(Context context, String title, String negative, String positive,
                                                          String message, DialogInterface.OnClickListener negativeListener,
                                                          DialogInterface.OnClickListener positiveListener) {
        return createTwoButtonDialog(context, title, negative, positive, message, negativeListener, positiveListener);
    }
}
