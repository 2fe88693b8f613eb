package com.fenvetix.dorledex.start

import android.content.Intent
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.manage.ServiceManage
import com.fenvetix.dorledex.ui.login.fragment.login.LoginFragmentRepository
import com.fenvetix.dorledex.ui.amount.SignedIn.until
import com.fenvetix.dorledex.ui.main.MainActivity
import com.fenvetix.dorledex.ui.splash.SplashActivity
import com.fenvetix.lklbase.utils.LklPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.apache.weex.WXSDKInstance
import org.apache.weex.WXSDKManager
import org.apache.weex.bridge.JSCallback
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Test side: the demo merchant logged in earlier (what a login leaves behind), and the Weex event page's part. */
object LoggedIn {
    /** After a first open (the guide), logs the demo merchant in through the app's login request and saves what the login saves. */
    @JvmStatic
    fun demoMerchant() {
        // the preferences object outlives a test in this JVM, as in a process: the guide is passed once
        if (LklPreferences.instance.getBooleanOrDefault("isFirst8_0OpenVersion", true)) Opening.first()
        check(until { runCatching { App.instance.userInfo; ServiceManage.instance.mainService }.isSuccess })
        runBlocking(Dispatchers.IO) {
            val repository = LoginFragmentRepository.INSTANCE
            repository.saveLoginBean(repository.login("13800000000", "Demo1234").resultObj!!)
            ServiceManage.instance.mainService.getMerchantInfo()
        }
        LklPreferences.instance.putBoolean("isLogin", true)
        playEventPage()
    }

    /** The logged-in open: the splash (from the launcher's intent) and the main screen it starts. */
    @JvmStatic
    fun openMain(): ActivityController<MainActivity> {
        demoMerchant()
        val app = RuntimeEnvironment.getApplication()
        HostServices.signPackage(app)
        Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup()
        var next: Intent? = null
        check(until { next = shadowOf(app).nextStartedActivity; next != null }) { "the splash started nothing" }
        check(next!!.component!!.className == MainActivity::class.java.name) { "splash opened " + next!!.component }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    /**
     * The part of the Weex page nativeEventMap.js (not in the tree): it listens on its instance for the app's
     * global event and answers the privacy query through the NativeEventBusModule, after its own request.
     * The agreements were signed at login (the login's privacy dialog), so it answers status "00".
     */
    private val played = mutableSetOf<WXSDKInstance>()

    private fun playEventPage() {
        val page = (1..200).mapNotNull { WXSDKManager.getInstance().getSDKInstance(it.toString()) }
                .last { it.bundleUrl?.endsWith("/nativeEventMap.js") == true }
        // NativeEventManager is a singleton: a later test in this JVM renders the page again in the same instance
        if (!played.add(page)) return
        page.addEventListener("qwenhgklfknvdjddop", object : JSCallback {
            override fun invoke(data: Any?) = invokeAndKeepAlive(data)

            override fun invokeAndKeepAlive(data: Any?) {
                val funcName = (data as Map<*, *>)["funcName"]
                if (funcName != "getUserPrivacyAgreementInfo") return
                Thread {
                    page.callModuleMethod("NativeEventBusModule", "wxCallNativeFunc", funcName,
                            mapOf("success" to true, "resultObj" to mapOf("status" to "00")))
                }.start()
            }
        })
    }
}
