/*
 * Opens RegisterSetPasswordActivity when a GoSetPasswordBean is observed, passing its token and
 * phone number as intent extras.
 */
package app.ui.register.observers

import android.content.Intent
import androidx.lifecycle.Observer
import com.fenvetix.dorledex.bean.GoSetPasswordBean
import com.fenvetix.dorledex.ui.login.activity.setPassword.RegisterSetPasswordActivity
import com.fenvetix.dorledex.ui.login.fragment.register.RegisterFragment

class SetPasswordNavigator(val fragment: RegisterFragment) : Observer<Any> {
    override fun onChanged(t: Any) = with(fragment) {
        // Any other value type fails this cast.
        val bean = t as GoSetPasswordBean
        val intent = Intent(activity, RegisterSetPasswordActivity::class.java)
        // The keys "btoken" and "phone_num" must match the keys the receiving activity reads.
        intent.putExtra("btoken", bean.token)
        intent.putExtra("phone_num", bean.phoneNum)
        startActivity(intent)
    }
}
