/*
 * Builds and shows a one-button alert when a password reset succeeds, taking its title, message
 * and button text from string resources. The button's listener wraps a go-to-login action built
 * with the emitted phone number. Showing is posted through a main-looper handler and skipped when
 * the host activity is finishing.
 */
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
import com.fenvetix.dorledex.ui.login.activity.resetPassword.GoLoginDialogAction
import app.common.dialog.DialogHelper.DialogButtonListener
import app.common.presenter.StringUtil2

class ResetPasswordDialogObserver(private val resetPasswordActivity: ResetPasswordActivity) :
    Observer<String> {

    override fun onChanged(phoneNum: String) {
        val title = resetPasswordActivity.getString(R.string.title_hint)
        val content = resetPasswordActivity.getString(R.string.pwd_setting_success)
        val buttons = arrayOf(resetPasswordActivity.getString(R.string.ok))
        val block = GoLoginDialogAction(resetPasswordActivity, phoneNum)
        val dialog = AlertDialog()
        dialog.hostActivity = resetPasswordActivity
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
            val contentView: TextView? = dialog.messageView
            if (contentView != null) {
                contentView.text = content
            } else {
                dialog.message = content
            }
        }
        dialog.buttonTexts = buttons
        // One empty button slot matches the single button text.
        dialog.buttonViews = arrayOfNulls<Button>(1)
        dialog.buttonListener = DialogButtonListener(block)
        val activity = dialog.hostActivity
        // If the activity is already finishing, no show is posted, so the dialog is dropped
        // without being shown.
        if (activity != null && !activity.isFinishing) {
            StringUtil2.postDialogShow(
                dialog,
                activity.supportFragmentManager,
                Handler(Looper.getMainLooper())
            )
        }
    }

}
