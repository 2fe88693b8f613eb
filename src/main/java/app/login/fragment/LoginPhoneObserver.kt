/*
 * Copies each emitted value, cast to a nullable String, into the login fragment's loginName
 * through postValue.
 */
package app.login.fragment

import androidx.lifecycle.Observer
import com.fenvetix.dorledex.ui.login.fragment.login.LoginFragment

class LoginPhoneObserver(private val loginFragment: LoginFragment) : Observer<Any> {

    override fun onChanged(data: Any?) {
        loginFragment.viewModel.loginName.postValue(data as String?)
    }

}
