package com.fenvetix.dorledex.natives

import com.fenvetix.appcomponent.lakalaweex.activity.WxPageActivity
import com.fenvetix.dorledex.ui.amount.SignedIn
import com.fenvetix.dorledex.ui.more.MoreActivity
import com.fenvetix.dorledex.ui.web.AdWebActivity
import com.fenvetix.koalajs.KoalaJSActivity
import com.fenvetix.lklbase.utils.EventUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The native router sends each kind of link where it belongs: menu keys and lklmpos:// links to their
 * business, screen or Weex page (also as App's events), http links (through the url transform) to the ad web page, koalajs links to the KoalaJS
 * page; an unknown key or an empty launch opens nothing.
 * One test: App's event listener finds the top screen through the Application the process started with.
 */
@RunWith(RobolectricTestRunner::class)
class NativeRouterTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = SignedIn.backend()
    }

    private val router = ActiveNativeUtils.getInstance()

    @Test
    fun eachLinkKindGoesToItsPage() {
        val activity = SignedIn.merchant()
        router.openUrl(activity, "lklmpos://action=native?launch=More")
        assertEquals(MoreActivity::class.java.name, SignedIn.nextScreen(activity)?.component?.className)

        val base = System.getProperty("dorledex.backend")
        router.openUrl(activity, base + "kefu/chat.html")
        val web = SignedIn.nextScreen(activity)!!
        assertEquals(AdWebActivity::class.java.name, web.component?.className)
        assertTrue(web.getStringExtra("adUrl")!!.startsWith(base + "kefu/chat.html?ticket="))

        router.openUrl(activity, "koalajs://open?url=" + base + "protocol/user.html")
        val koala = SignedIn.nextScreen(activity)!!
        assertEquals(KoalaJSActivity::class.java.name, koala.component?.className)
        assertTrue(koala.getStringExtra("url")!!.startsWith(base + "protocol/user.html?ticket="))

        router.openUrl(activity, "OnlineService") // a business key: the service url opens in the ad web page
        val service = SignedIn.nextScreen(activity)!!
        assertEquals("在线客服", service.getStringExtra("adTitle"))

        EventUtil.instance.dispatchEvent("TransactionRecord") // a Weex key, as an event of the older screens
        assertEquals(WxPageActivity::class.java.name, SignedIn.nextScreen(activity)?.component?.className)

        router.openUrl(activity, "lklmpos://action=native?launch=")
        router.openUrl(activity, "NoSuchKey")
        SignedIn.until(500) { false }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("业务正在建设，敬请期待。", ShadowToast.getTextOfLatestToast())
    }
}
