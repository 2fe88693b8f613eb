/*
 * Closes the dialog whichever button was pressed; it takes a BaseActionBarActivity but keeps no
 * reference to it.
 */
package app.ui.dialog.listener;

import android.content.DialogInterface;

import com.belrivio.common.ui.activity.BaseActionBarActivity;

/**
 * 二次弹框取消并关闭对话框事件监听
 */
public class DismissOnlyClickListener implements DialogInterface.OnClickListener { // 二次弹框取消

    public DismissOnlyClickListener(BaseActionBarActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
