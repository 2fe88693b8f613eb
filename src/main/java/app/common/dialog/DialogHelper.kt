/*
 * Builds an AlertDialog from an optional title and message, the button labels and one callback.
 * The callback receives the pressed button's index and the dialog. Showing is then posted through
 * StringUtil2 with a main-thread Handler.
 */
package app.common.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import app.common.presenter.StringUtil2
import com.common.ui.dialog.AlertDialog

object DialogHelper {

    fun show(
        context: Context?,
        title: String? = null,
        message: String? = null,
        buttons: Array<String>,
        block: (index: Int, dialog: AlertDialog) -> Unit
    ) {
        // Any context that is not a FragmentActivity, including null, returns without creating a
        // dialog, because showing needs its support fragment manager.
        if (context !is FragmentActivity) {
            return
        }
        val dialog = AlertDialog()
        dialog.hostActivity = context

        // 视图未创建时先保存文本
        if (!TextUtils.isEmpty(title)) {
            // Empty or null title and message are skipped entirely, leaving the dialog's defaults.
            val titleView = dialog.titleView
            if (titleView != null) {
                titleView.setText(title)
            } else {
                dialog.title = title
            }
        }
        if (!TextUtils.isEmpty(message)) {
            val messageView = dialog.messageView
            if (messageView != null) {
                messageView.text = message
            } else {
                dialog.message = message
            }
        }

        dialog.buttonTexts = buttons
        // Allocates one empty slot per label, so buttonViews lines up with buttonTexts by index.
        dialog.buttonViews = arrayOfNulls<Button>(buttons.size)

        dialog.onButtonClickListener = DialogButtonListener(block)

        val activity = dialog.hostActivity
        // A finishing activity gets no dialog, so nothing is posted for a screen that is closing.
        if (activity != null && !activity.isFinishing) {
            StringUtil2.postDialogShow(dialog, activity.supportFragmentManager, Handler(Looper.getMainLooper()))
        }
    }

    /**
     * Adapts the Kotlin lambda to the dialog's listener type, passing the button index through
     * unchanged.
     */
    class DialogButtonListener(private val block: (index: Int, dialog: AlertDialog) -> Unit) : AlertDialog.OnButtonClickListener() {

        override fun onButtonClick(dialog: AlertDialog, view: View?, index: Int) {
            block(index, dialog)
        }

    }

}
