package com.fenvetix.dorledex.ui.more

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.common.ui.component.NavigationBar
import com.common.ui.dialog.AlertDialog
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.bean.directional.GeneralBean
import com.fenvetix.dorledex.natives.ActiveNativeUtils
import com.fenvetix.dorledex.share.WeiBoFilterRespActivity
import com.fenvetix.dorledex.ui.amount.SignedIn
import com.fenvetix.dorledex.ui.login.LoginActivity
import com.fenvetix.dorledex.ui.web.AdWebActivity
import com.fenvetix.dorledex.ui.web.dialog.SelectFileDialog
import com.fenvetix.dorledex.ui.web.manage.JsHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlin.concurrent.thread

/**
 * The ad web page loads the link the router gave it and answers its page through the `fenvetix` bridge
 * (amount, coupons, mini program, logout); it asks before the page uses the location or picks files, and shares.
 */
@RunWith(RobolectricTestRunner::class)
class AdWebPageTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = SignedIn.backend()
    }

    private fun page(from: FragmentActivity, ad: GeneralBean, extras: android.os.Bundle): AdWebActivity {
        ActiveNativeUtils.getInstance().startAdv(from, ad, extras)
        return Robolectric.buildActivity(AdWebActivity::class.java, SignedIn.nextScreen(from)).setup().get()
    }

    /** The page calls the bridge on the web view's own thread, as a WebView does. */
    private fun fromPage(call: () -> Unit) = thread { call() }.join(20000)

    @Test
    fun bridgeAnswersThePage() {
        val merchant = SignedIn.merchant()
        val url = System.getProperty("dorledex.backend") + "kefu/chat.html"
        val web = page(merchant, GeneralBean("优惠券", url, ""), bundleOf("amount" to "12.00", "couponsNumber" to "", "collectionType" to "刷卡收款"))
        val view = shadowOf(web.binding.webView)
        SignedIn.until { view.lastLoadedUrl != null }
        assertTrue(view.lastLoadedUrl.startsWith("$url?ticket="))
        val bridge = view.getJavascriptInterface("fenvetix") as JsHandler

        fromPage { bridge.fenvetixGetAmount() }
        SignedIn.until { view.lastLoadedUrl.startsWith("javascript:") }
        assertEquals("javascript:fenvetixToJs.fenvetixPaymentAmount('12.00','','刷卡收款')", view.lastLoadedUrl)

        fromPage { bridge.launchSmallProgram("gh_0001", "pages/index") }
        val mini = SignedIn.nextScreen(web)!!
        assertEquals("mini_program", mini.getStringExtra("type"))
        val share = Robolectric.buildActivity(WeiBoFilterRespActivity::class.java, mini).setup().get()
        assertTrue(share.isFinishing)
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast())

        fromPage { bridge.fenvetixGetCoupons("满10减1", "C001") }
        assertEquals(Activity.RESULT_OK, shadowOf(web).resultCode)
        assertEquals("C001", shadowOf(web).resultIntent.getStringExtra("couponsNumber"))
        assertTrue(web.isFinishing)

        fromPage { bridge.logout() }
        assertEquals(LoginActivity::class.java.name, SignedIn.nextScreen(web)?.component?.className)
        assertNull(App.instance.userInfo.loginBean)
    }

    @Test
    fun promptsAndShare() {
        val merchant = SignedIn.merchant()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val ad = GeneralBean("活动", System.getProperty("dorledex.backend") + "kefu/chat.html", "")
        AdWebActivity.launch(merchant, ad.advClickUrl, "活动", true, "https://share.example/a", bundleOf())
        val web = Robolectric.buildActivity(AdWebActivity::class.java, SignedIn.nextScreen(merchant)).setup().get()

        var allowed: Boolean? = null
        web.webChromeClient.onGeolocationPermissionsShowPrompt("https://h5.example",
            GeolocationPermissions.Callback { _, allow, _ -> allowed = allow })
        var ask: AlertDialog? = null
        SignedIn.until { ask = web.supportFragmentManager.fragments.filterIsInstance<AlertDialog>().lastOrNull(); ask != null }
        assertTrue(ask!!.messageText!!.contains("想使用您当前的位置"))
        ask!!.buttonViews[1]!!.performClick()
        SignedIn.until { allowed != null }
        assertEquals(true, allowed)

        var picked: Array<Uri>? = arrayOf()
        web.webChromeClient.onShowFileChooser(web.binding.webView, ValueCallback { picked = it }, null)
        var files: SelectFileDialog? = null
        SignedIn.until { files = web.supportFragmentManager.fragments.filterIsInstance<SelectFileDialog>().firstOrNull(); files != null }
        files!!.itemClick(0) // nothing chosen: the page gets no file
        SignedIn.until { picked == null }
        assertNull(picked)

        SignedIn.until { web.baseBinding.navigationBar.actionButton.text.toString() == "分享" }
        web.onNavigationItemClick(NavigationBar.NavigationBarItem.action)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        ((popup.contentView as android.view.ViewGroup).getChildAt(0)).performClick()
        val friend = SignedIn.nextScreen(web)!!
        assertEquals("wechat_friend", friend.getStringExtra("type"))
        assertEquals("https://share.example/a", friend.getStringExtra("url"))
    }
}
