/*
 * Handles login navigation actions; only action 0 is acted on, and any other or null value is
 * ignored.
 */
package app.login.observers

import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.fenvetix.dorledex.ui.login.LoginActivity
import com.fenvetix.dorledex.R

/**
 * Observer for login navigation actions.
 */
class LoginNavigationObserver(
    private val loginActivity: LoginActivity
) : Observer<Int> {
    
    override fun onChanged(action: Int?) {
        // 0: go back to the first login page
        if (action != null && action == 0) {
            loginActivity.privacyPending = true
            loginActivity.binding.tabBar.selectTab(0)
            // popBackStack removes only the top destination; its false result on an empty stack is
            // ignored.
            Navigation.findNavController(loginActivity, R.id.fl_content).popBackStack()
        }
    }
}
