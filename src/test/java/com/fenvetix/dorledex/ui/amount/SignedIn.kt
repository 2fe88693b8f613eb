package com.fenvetix.dorledex.ui.amount

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.bean.UserInfo
import com.fenvetix.dorledex.business.BusinessFactory
import com.fenvetix.dorledex.manage.LklAdvManage
import com.fenvetix.dorledex.manage.ServiceManage
import com.fenvetix.dorledex.natives.NativeType
import com.fenvetix.dorledex.ui.login.fragment.login.LoginFragmentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The demo merchant signed in through the app's own login request, then the app opened again (UserInfo reads the
 * stored login) and its ads set up as the splash does, with its merchant info and configuration fetched by
 * MainService from the backend stand-in and the Weex SDK authorised as the login does.
 */
object SignedIn {
    private var server: BackendServer? = null

    fun backend() {
        if (server == null) server = BackendServer.start(0)
        System.setProperty("dorledex.backend", server!!.baseUrl())
    }

    /** The account signed in through the app's own login request, then the app opened again (UserInfo reads it). */
    fun login(phone: String = "13800000000") {
        until { runCatching { App.instance.userInfo; ServiceManage.instance.mainService }.isSuccess }
        await {
            val repository = LoginFragmentRepository.INSTANCE
            val login = repository.login(phone, "Demo1234").resultObj!!
            withContext(Dispatchers.IO) {
                repository.saveLoginBean(login)
                App.instance.userInfo = UserInfo()
            }
        }
    }

    @JvmOverloads
    fun merchant(phone: String = "13800000000"): FragmentActivity {
        login(phone)
        LklAdvManage.init() // as the splash does on a first open
        await { ServiceManage.instance.mainService.getMerchantInfo() }
        var configured = false
        ServiceManage.instance.mainService.initConfigQuery(false, false) { ok, _ -> configured = ok }
        until { configured }
        // the Weex SDK's authorisation, as the login does once the merchant is in
        await { ServiceManage.instance.mainService.ydjrUtil.verify(true) }
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /** Runs a request on the main thread's scope, as the app's screens do, the main looper running until it ends. */
    fun <T> await(block: suspend () -> T): T {
        var result: Result<T>? = null
        MainScope().launch { result = runCatching { block() } }
        until { result != null }
        return checkNotNull(result) { "request still running after 20 s" }.getOrThrow()
    }

    /** Starts the business the app's router gives for the key, as ActiveNativeUtils does. */
    fun open(activity: FragmentActivity, type: NativeType) = BusinessFactory.get(activity, type)!!.start()

    /** Runs the main looper until the app starts a screen; gives its intent, or null. */
    fun nextScreen(activity: FragmentActivity): Intent? {
        var next: Intent? = null
        until { next = shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        return next
    }

    /** The texts a screen shows, from its whole view tree. */
    fun texts(activity: android.app.Activity): List<String> {
        fun walk(v: android.view.View): List<String> = when (v) {
            is android.widget.TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(activity.window.decorView)
    }

    /** Runs the main looper until done holds (true), or gives false after millis. */
    fun until(millis: Long = 20000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }
}
