/*
 * Casts each emitted value to a privacy-agreement bean and, in a coroutine on the activity's
 * lifecycle scope, shows the privacy step and navigates.
 */
package app.login.observers

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.fenvetix.dorledex.bean.PrivacyAgreementBean
import com.fenvetix.dorledex.ui.login.LoginActivity
import kotlinx.coroutines.launch

/**
 * Observer for view switching in login.
 */
class LoginViewSwitchObserver(
    private val loginActivity: LoginActivity
) : Observer<Any> {
    
    override fun onChanged(data: Any?) {
        val privacyAgreementInfo = data as PrivacyAgreementBean?
        loginActivity.lifecycleScope.launch {
            // The non-null assertion throws if null was emitted.
            loginActivity.showPrivacyAndNavigate(privacyAgreementInfo!!)
        }
    }
}
