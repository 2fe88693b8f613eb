/*
 * Observes the forgot-password result and, for each emitted value, starts the reset-password
 * screen, passing the bean's phone number and token as extras.
 */
package app.login.forgotpassword

import android.content.Intent
import androidx.lifecycle.Observer
import com.fenvetix.dorledex.bean.GoSetPasswordBean
import com.fenvetix.dorledex.ui.login.activity.forgotPassword.ForgotPasswordActivity
import com.fenvetix.dorledex.ui.login.activity.resetPassword.ResetPasswordActivity

class ForgotPasswordResultObserver(
    private val forgotPasswordActivity: ForgotPasswordActivity,
) : Observer<GoSetPasswordBean> {

    override fun onChanged(data: GoSetPasswordBean) {
        val intent = Intent(forgotPasswordActivity, ResetPasswordActivity::class.java)
        intent.putExtra("phone_num", data.phoneNum)
        intent.putExtra("btoken", data.token)
        // A new activity is started on every change, so repeated emissions open repeated reset
        // screens.
        forgotPasswordActivity.startActivity(intent)
    }
}
