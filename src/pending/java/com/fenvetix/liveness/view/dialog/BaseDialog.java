/*
 * Base DialogFragment that keeps the FragmentManager passed to its constructor and shows itself
 * through a transaction committed with state loss allowed. Settings that need the Dialog object
 * are applied only once it exists. A cancel listener is stored in a field so onResume can attach
 * it to the Dialog later. Exceptions from show() and onActivityCreated are caught and ignored.
 */
package com.fenvetix.liveness.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class BaseDialog extends DialogFragment{
    /**
     * With the no-argument constructor this stays null, so show() throws a NullPointerException
     * that its catch absorbs, and nothing is shown.
     */
    FragmentManager fragmentManager;
    DialogInterface.OnCancelListener cancelListener;

    private boolean isCouldAutoDismiss=true;

    public boolean isCouldAutoDismiss() {
        return isCouldAutoDismiss;
    }

    public void setCouldAutoDismiss(boolean couldAutoDismiss) {
        isCouldAutoDismiss = couldAutoDismiss;
    }

    public BaseDialog() {
    }

    public BaseDialog(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        // Theme 0 keeps the default theme and only hides the title.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    public BaseDialog(FragmentManager fragmentManager, int style, int theme) {
        this.fragmentManager = fragmentManager;
        setStyle(style, theme);
    }

    /**
     * 采用commitAllowingStateLoss()添加，避免状态已保存后提交时报错
     */
    public void show(){
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, "");
            ft.commitAllowingStateLoss();
        }catch (Exception e){

        }

    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    protected void setCanceledOnTouchOutside(boolean cancel){
        // Before the Dialog is created this call has no effect and the setting is not kept.
        if(getDialog()!=null){
            getDialog().setCanceledOnTouchOutside(cancel);
        }
    }

    /**
     * If no Dialog exists yet, only the field is set, and onResume attaches the listener later.
     * Passing null clears it.
     */
    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        if(getDialog()!=null){
            getDialog().setOnCancelListener(cancelListener);
        }
        this.cancelListener = cancelListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try{
            super.onActivityCreated(savedInstanceState);
        }catch (Exception e){

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // 在onResume中, 建立 DialogFragment Cancel Listener, 监听 back键
        setCancelListener(cancelListener);
    }

    protected boolean isTitleNull(String s) {
        // The values null, "" and the literal "null" count as empty, but " " does not.
        return s == null || s.equals("") || s.equals("null");
    }
}
