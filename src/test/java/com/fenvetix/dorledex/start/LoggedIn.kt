package com.fenvetix.dorledex.start

import android.content.Intent
import com.fenvetix.dorledex.ui.amount.SignedIn.until
import com.fenvetix.dorledex.ui.login.Flow
import com.fenvetix.dorledex.ui.login.LoginActivity
import com.fenvetix.dorledex.ui.login.fragment.login.LoginFragment
import com.fenvetix.dorledex.ui.main.MainActivity
import com.fenvetix.dorledex.ui.splash.SplashActivity
import org.apache.weex.WXSDKInstance
import org.apache.weex.WXSDKManager
import org.apache.weex.bridge.JSCallback
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Test side: the demo merchant logs in through the login screen, and the Weex event page's part. */
object LoggedIn {
    /**
     * A user opens the app (past the guide) and logs in as the demo merchant on the login screen: the number, the
     * password typed on its keyboard, then the view model's login(), where the login button goes once the hidden
     * phone check passes (README); the app saves the login, sets its login flag and starts the main screen.
     * An open that goes straight to the main screen finds the merchant logged in already.
     */
    @JvmStatic
    fun demoMerchant() {
        val toLogin = Opening.open()
        if (toLogin.component?.className != LoginActivity::class.java.name) return
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        val form = Flow.page(login, LoginFragment::class.java)
        form.mBinding.numberInput.setText("13800000000")
        Flow.type(form.mBinding.securityInput, "Demo1234")
        playEventPage()
        form.viewModel.login()
        Flow.started(login, MainActivity::class.java)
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
