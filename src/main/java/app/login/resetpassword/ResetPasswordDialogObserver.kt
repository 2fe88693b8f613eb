package app.login.resetpassword

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import com.common.ui.dialog.AlertDialog
import com.fenvetix.appcomponent.lakalaweex.R
import com.fenvetix.dorledex.ui.login.activity.resetPassword.ResetPasswordActivity
import com.fenvetix.dorledex.ui.login.activity.resetPassword.`ResetPasswordActivity$showGoLoginActivity$1`
import app.common.dialog.DialogButtonListener
import app.base.util.dialog.DialogShowHelper

class ResetPasswordDialogObserver(private val resetPasswordActivity: ResetPasswordActivity) :
    Observer<String> {

    /**
     * Every emitted phone number builds and shows a new one-button dialog. Its button runs the
     * go-login block with that number.
     */
    override fun onChanged(phoneNum: String) {
        val title = resetPasswordActivity.getString(2131755816)
        val content = resetPasswordActivity.getString(2131755691)
        val buttons = arrayOf(resetPasswordActivity.getString(R.string.ok))
        val block = `ResetPasswordActivity$showGoLoginActivity$1`(resetPasswordActivity, phoneNum)
        val dialog = AlertDialog()
        dialog.activity = resetPasswordActivity
        // Set directly on the views if already created, otherwise keep for later
        if (!TextUtils.isEmpty(title)) {
            val titleView: TextView? = dialog.titleView
            if (titleView != null) {
                titleView.text = title
            } else {
                dialog.title = title
            }
        }
        if (!TextUtils.isEmpty(content)) {
            val contentView: TextView? = dialog.contentView
            if (contentView != null) {
                contentView.text = content
            } else {
                dialog.content = content
            }
        }
        dialog.buttons = buttons
        // One empty slot for the single button label.
        dialog.buttonViews = arrayOfNulls<Button>(1)
        dialog.buttonListener = DialogButtonListener.OnButtonClickListener(block)
        val activity = dialog.activity
        // If the activity is finishing, the dialog is dropped without being shown.
        if (activity != null && !activity.isFinishing) {
            DialogShowHelper.show(
                dialog,
                activity.supportFragmentManager,
                Handler(Looper.getMainLooper())
            )
        }
    }

}
