// Stand-in for the SenseTime liveness sample's view.dialog.AlertDialog (vendor sample module, not
// served): a title, a message and two buttons, which report the button pressed to the listener.
package com.sensetime.liveness.motion.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public class AlertDialog extends BaseDialog {
    private final Builder builder;

    public AlertDialog() {
        this.builder = new Builder();
    }

    AlertDialog(FragmentManager fragmentManager, int style, Builder builder) {
        super(fragmentManager, style, 0);
        this.builder = builder;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new android.app.AlertDialog.Builder(getActivity())
                .setTitle(builder.title)
                .setMessage(builder.message)
                .setNegativeButton(builder.leftText, click(Builder.ButtonTypeEnum.LEFT_BUTTON))
                .setPositiveButton(builder.rightText, click(Builder.ButtonTypeEnum.RIGHT_BUTTON))
                .create();
    }

    private DialogInterface.OnClickListener click(final Builder.ButtonTypeEnum type) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (builder.listener != null) {
                    builder.listener.clickCallBack(type, AlertDialog.this);
                }
            }
        };
    }

    public String getMessage() {
        return builder.message;
    }

    public static class Builder {
        public enum ButtonTypeEnum { LEFT_BUTTON, RIGHT_BUTTON, MIDDLE_BUTTON }

        public interface AlertDialogClickListener {
            void clickCallBack(ButtonTypeEnum bte, AlertDialog ad);
        }

        String title;
        String message;
        String leftText;
        String rightText;
        AlertDialogClickListener listener;
    }
}
