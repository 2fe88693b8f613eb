/*
 * Base DialogFragment that keeps the FragmentManager passed to its constructor and uses it in
 * show() to add itself with an empty tag. A cancel listener is stored on the fragment and attached
 * to the dialog whenever one exists, and again on each resume. show() needs fragmentManager set,
 * either by a two-argument or three-argument constructor or through the public field.
 */
package com.fenvetix.ui2.dialog.mts;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class BaseDialog extends DialogFragment {
    public DialogInterface.OnCancelListener cancelListener;
    public FragmentManager fragmentManager;
    /**
     * Only stored and returned here; starts as true.
     */
    private boolean isCouldAutoDismiss = true;

    public BaseDialog() {
    }

    public BaseDialog(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        // A theme of 0 lets DialogFragment pick its default theme for the given style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    public BaseDialog(FragmentManager fragmentManager, int style, int theme) {
        this.fragmentManager = fragmentManager;
        setStyle(style, theme);
    }

    public boolean isCouldAutoDismiss() {
        return isCouldAutoDismiss;
    }

    public boolean isTitleNull(String title) {
        // The literal text "null" counts as empty too, as produced by concatenating a null
        // reference into a string.
        return title == null || title.equals("") || title.equals("null");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Exceptions thrown by the superclass are ignored.
        try {
            super.onActivityCreated(savedInstanceState);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // By resume the dialog exists, so a listener set earlier while getDialog() was null gets
        // attached here.
        setCancelListener(cancelListener);
    }


    /**
     * Sets the listener on the dialog if it already exists and keeps it
     * so that it is applied again in {@link #onResume()}.
     */
    public void setCancelListener(DialogInterface.OnCancelListener listener) {
        if (getDialog() != null) {
            getDialog().setOnCancelListener(listener);
        }
        this.cancelListener = listener;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    /**
     * Has no effect until the dialog has been created.
     */
    public void setCanceledOnTouchOutside(boolean cancelableOnTouchOutside) {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancelableOnTouchOutside);
        }
    }

    public void setCouldAutoDismiss(boolean couldAutoDismiss) {
        this.isCouldAutoDismiss = couldAutoDismiss;
    }

    public void show() {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, "");
            // Allowing state loss keeps show() from throwing after the host saved its state,
            // though the added dialog may then not survive restoration.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }
}
