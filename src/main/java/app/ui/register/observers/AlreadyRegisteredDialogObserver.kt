/*
 * Shows an already-registered alert whenever the observed value changes, whatever the value is. It
 * builds an AlertDialog by hand. It sets the host activity, the title, the message, the Cancel and
 * Login labels and a listener that wraps a lambda. Then StringUtil2.postDialogShow posts the show
 * through a main-looper Handler. Login finishes the activity, and either button dismisses the
 * dialog.
 */
package app.ui.register.observers

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.common.dialog.DialogHelper.DialogButtonListener
import app.common.presenter.StringUtil2
import com.common.ui.dialog.AlertDialog
import com.fenvetix.appcomponent.lakalaweex.R
import com.fenvetix.dorledex.ui.login.fragment.register.RegisterFragment

class AlreadyRegisteredDialogObserver(val fragment: RegisterFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) = with(fragment) {
        val fragmentActivity = activity
        val title = getString(R.string.title_hint)
        val message = getString(R.string.already_registered)
        val buttons = arrayOf(getString(R.string.cancel), getString(R.string.login))
        // The activity is read again when a button is clicked, so if the fragment is detached by
        // then, finish is skipped but dismiss still runs.
        val block: (Int, AlertDialog?) -> Unit = { i, dialog ->
            // Index 1 is the login button
            if (i == 1) {
                activity?.finish()
            }
            dialog?.dismiss()
        }
        // Nothing is shown unless the activity is a FragmentActivity, because its
        // supportFragmentManager is needed to show the dialog.
        if (fragmentActivity is FragmentActivity) {
            val dialog = AlertDialog()
            dialog.hostActivity = fragmentActivity
            // An empty title or message is not set at all.
            if (!TextUtils.isEmpty(title)) {
                val titleView = dialog.titleView
                if (titleView != null) {
                    titleView.text = title
                } else {
                    // The view is not created yet, keep the text until it is
                    dialog.titleText = title
                }
            }
            if (!TextUtils.isEmpty(message)) {
                val messageView = dialog.messageView
                if (messageView != null) {
                    messageView.text = message
                } else {
                    dialog.messageText = message
                }
            }
            dialog.buttonTexts = buttons
            // Two empty slots, one for each button label.
            dialog.buttonViews = arrayOfNulls<Button>(2)
            dialog.buttonListener = DialogButtonListener(block)
            val hostActivity = dialog.hostActivity
            // The show is skipped while the activity is finishing.
            if (hostActivity != null && !hostActivity.isFinishing) {
                StringUtil2.postDialogShow(dialog, hostActivity.supportFragmentManager, Handler(Looper.getMainLooper()))
            }
        }
    }
}
