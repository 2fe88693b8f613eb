/*
 * Closes the library AlertDialog on any button click, whatever the view or position; the activity
 * given to the constructor is not stored.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.belrivio.common.ui.AlertDialog;
import com.belrivio.common.ui.activity.AppBaseActivity;

/**
 * 对话框取消并关闭对话框事件监听
 */
public class DismissDialogListener extends AlertDialog.ButtonClickListener {

    public DismissDialogListener(AppBaseActivity activity) {

    }

    @Override
    public void onButtonClick(AlertDialog dialog, View v, int pos) {
        dialog.dismiss();
    }
}
