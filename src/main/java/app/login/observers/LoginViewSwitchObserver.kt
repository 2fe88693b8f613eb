package app.login.observers

import android.support.v4.media.session.PlaybackStateCompatApi21
import androidx.lifecycle.Observer
import com.fenvetix.dorledex.bean.PrivacyAgreementBean
import com.fenvetix.dorledex.ui.login.LoginActivity
import com.fenvetix.dorledex.ui.login.`LoginActivity$initLoginViewSwitch$2$1`

/**
 * Observer for view switching in login.
 */
class LoginViewSwitchObserver(
    private val loginActivity: LoginActivity
) : Observer<Any> {
    
    override fun onChanged(data: Any?) {
        // A null value passes this nullable cast and is handed on as null. A non-null value of any
        // other type makes the cast throw.
        val privacyAgreementInfo = data as PrivacyAgreementBean?
        PlaybackStateCompatApi21.r0(
            loginActivity,
            `LoginActivity$initLoginViewSwitch$2$1`(loginActivity, privacyAgreementInfo, null)
        )
    }
}
