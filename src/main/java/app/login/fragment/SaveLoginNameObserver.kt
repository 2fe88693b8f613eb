/*
 * Persists each emitted switch state under the save_login_name key through the shared
 * LklPreferences instance.
 */
package app.login.fragment

import androidx.lifecycle.Observer
import com.fenvetix.lklbase.utils.LklPreferences

/**
 * 记住用户名开关
 */

object SaveLoginNameObserver : Observer<Boolean> {

    override fun onChanged(data: Boolean) {
        LklPreferences.instance.putBoolean("save_login_name", data)
    }

}
