/*
 * Passes the emitted value as an Int to onPositionSelected if it is set, then dismisses the dialog
 * whether or not the callback exists.
 */
package app.login.privacy

import androidx.lifecycle.Observer
import com.fenvetix.dorledex.ui.login.fragment.privacy.PrivacyNewDialog

class PrivacyDialogDismissObserver(private val privacyDialog: PrivacyNewDialog) :
    Observer<Any?> {

    override fun onChanged(data: Any?) {
        privacyDialog.onPositionSelected?.invoke(data as Int)
        privacyDialog.dismiss()
    }

}
