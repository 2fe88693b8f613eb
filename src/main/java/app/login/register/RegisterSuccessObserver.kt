/*
 * Reacts to a successful registration: toasts a success message, then starts the login screen,
 * passing the emitted phone number, which may be null, under the phone_num extra.
 */
package app.login.register

import android.content.Intent
import androidx.lifecycle.Observer
import com.fenvetix.dorledex.ui.login.LoginActivity
import com.fenvetix.dorledex.ui.login.activity.setPassword.RegisterSetPasswordActivity

class RegisterSuccessObserver(private val registerSetPasswordActivity: RegisterSetPasswordActivity) :
    Observer<String> {

    override fun onChanged(phoneNum: String?) {
        registerSetPasswordActivity.baseActivityModel.showToast("注册成功")
        val intent = Intent(registerSetPasswordActivity, LoginActivity::class.java)
        intent.putExtra("phone_num", phoneNum)
        registerSetPasswordActivity.startActivity(intent)
    }
}
