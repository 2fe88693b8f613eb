/*
 * A DialogFragment base that shows itself through the FragmentManager given to its constructor,
 * adding itself under an empty tag and committing even after state is saved. The cancel listener
 * is kept in a field and applied again in onResume, so one set before the dialog exists still
 * reaches it. The auto-dismiss flag is only stored and returned here.
 */
package com.sensetime.liveness.motion.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class BaseDialog extends DialogFragment {

    /**
     * Only the FragmentManager constructors set this; after the no-argument constructor it stays
     * null, and show() then ends in its catch block.
     */
    public FragmentManager fragmentManager;

    private boolean isCouldAutoDismiss = true;

    public BaseDialog() {

    }

    public boolean isCouldAutoDismiss() {
        return isCouldAutoDismiss;
    }

    public boolean isTitleNull(String str) {
        // Treats null, the empty string and the literal text "null" alike as no title.
        return str == null || str.equals("") || str.equals("null");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Any exception from the superclass call is caught and dropped.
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
        // getDialog() is null until the dialog is created, so a listener set earlier is attached
        // here.
        setCancelListener(cancelListener);
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        if (getDialog() != null) {
            getDialog().setOnCancelListener(cancelListener);
        }
        this.cancelListener = cancelListener;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    public DialogInterface.OnCancelListener cancelListener;

    /**
     * Takes effect only if the dialog already exists; unlike the cancel listener, the value is not
     * kept for later.
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancel);
        }
    }

    public void setCouldAutoDismiss(boolean couldAutoDismiss) {
        isCouldAutoDismiss = couldAutoDismiss;
    }

    public void show() {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, "");
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    public BaseDialog(FragmentManager fragmentManager) {
        super();
        this.fragmentManager = fragmentManager;
        // Theme 0 lets DialogFragment pick its default theme for the style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    public BaseDialog(FragmentManager fragmentManager, int style, int theme) {
        super();
        this.fragmentManager = fragmentManager;
        setStyle(style, theme);
    }
}
