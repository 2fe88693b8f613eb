/*
 * Forwards each emitted value, cast to AgreementInfo, to the dialog's onAgreementSelected
 * callback; nothing happens when that callback is null.
 */
package app.login.privacy

import androidx.lifecycle.Observer
import com.fenvetix.dorledex.bean.AgreementInfo
import com.fenvetix.dorledex.ui.login.fragment.privacy.PrivacyNewDialog

class PrivacyAgreementObserver(private val privacyDialog: PrivacyNewDialog) :
    Observer<Any?> {

    override fun onChanged(data: Any?) {
        privacyDialog.onAgreementSelected?.invoke(data as AgreementInfo)
    }

}
