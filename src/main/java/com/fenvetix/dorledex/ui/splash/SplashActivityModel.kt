/*
 * Checks during the splash screen whether a saved login can be resumed. It polls every 10 ms for
 * loaded user data until a time limit passes. It also picks the splash logo drawable by platform
 * version.
 */
package com.fenvetix.dorledex.ui.splash

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.fenvetix.lklbase.utils.LklPreferences
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.model.BaseViewModel
import kotlinx.coroutines.delay

class SplashActivityModel : BaseViewModel() {

    /**
     * Milliseconds counted by isHasUserInfo, 10 per poll. It is never reset here, so a later
     * isLogin call starts from the total so far.
     */
    var elapsedTime = 0
    var minSplashTime = 3000

    @JvmField var logoRes = MutableLiveData<Int>().apply {
        // Devices below API 23 get the older slogan drawable.
        value = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            R.drawable.slogan_old_bg
        } else {
            R.drawable.slogan_bg
        }
    }

    override fun getTitleColor() = 8

    override fun getNavIconColor() = 8

    suspend fun isLogin(): Boolean {
        val isLogin = LklPreferences.instance.getBoolean("isLogin")
        if (!isLogin) return false
        val isHasUserInfo = isHasUserInfo()
        // Keep polling until the user info is loaded or the minimum splash time has passed
        return if (isHasUserInfo || elapsedTime >= minSplashTime) isHasUserInfo || elapsedTime < minSplashTime else isLogin()
    }

    suspend fun isHasUserInfo(): Boolean {
        delay(10)
        elapsedTime += 10
        return App.instance.userInfo.loginBean != null && App.instance.userInfo.merchantInfoBean != null
    }
}
