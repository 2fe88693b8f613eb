/*
 * Dialog button handler that closes the dialog and finishes the protocol activity, so the choice
 * leaves the protocol screen rather than returning to it.
 */
package protocal.ui;

import android.content.DialogInterface;

import com.ralbevex.register.protocal.ProtocalActivity;

/**
 * 对话框取消并关闭当前activity
 */
public class ProtocalDismissFinishListener implements DialogInterface.OnClickListener {
    public final ProtocalActivity activity;

    public ProtocalDismissFinishListener(ProtocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
