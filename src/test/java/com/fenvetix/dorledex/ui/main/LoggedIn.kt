package com.fenvetix.dorledex.ui.main

import android.content.Intent
import android.content.pm.Signature
import android.os.Looper
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.bean.MerchantInfoBean
import com.fenvetix.dorledex.bean.UserInfo
import com.fenvetix.dorledex.repository.GlobalRepository
import com.fenvetix.dorledex.ui.login.fragment.login.LoginFragmentRepository
import com.fenvetix.dorledex.ui.splash.SplashActivity
import com.fenvetix.lklbase.utils.LklPreferences
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.android.controller.ActivityController
import java.security.MessageDigest

/** Test side: a user logs in through the app's login repository, then the app opens from the splash. */
object LoggedIn {
    fun idle(ms: Long = 300, until: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            if (until()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Logs the demo merchant in and saves what a login saves; gives the main screen's intent. */
    fun loginAndOpen(): Intent {
        val app = RuntimeEnvironment.getApplication() as App
        Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
                arrayOf(Signature(MessageDigest.getInstance("SHA-256").digest(app.packageName.toByteArray())))
        idle(20000) { runCatching { app.userInfo }.isSuccess }
        var failure: Throwable? = null
        Thread {
            try {
                runBlocking {
                    val login = LoginFragmentRepository.INSTANCE.login("13800000000", "Demo1234")
                    LoginFragmentRepository.INSTANCE.saveLoginBean(login.getRetData()!!)
                    // what App reads at its next start
                    app.userInfo = UserInfo()
                    val merchant = GlobalRepository.INSTANCE.getMerchantInfo()
                    GlobalRepository.INSTANCE.saveMerchantInfoBean(merchant.getRetData() as MerchantInfoBean?)
                }
            } catch (e: Throwable) {
                failure = e
            }
        }.apply { start(); join() }
        failure?.let { throw it }
        LklPreferences.instance.putBoolean("isLogin", true)
        LklPreferences.instance.putBoolean("isFirst8_0OpenVersion", false)
        // The splash waits for the privacy answer of a Weex page, which the Weex stand-in never gives;
        // the splash's own way to the main screen (after its ad) follows it
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup().get()
        SplashActivity.navigateToMain(splash, null, 0)
        return Shadows.shadowOf(app).nextStartedActivity
    }

    fun main(): ActivityController<MainActivity> {
        val intent = loginAndOpen()
        check(intent.component!!.className == MainActivity::class.java.name) { "splash opened " + intent.component }
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle(1500)
        return controller
    }
}
