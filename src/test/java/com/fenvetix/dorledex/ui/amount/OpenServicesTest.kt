package com.fenvetix.dorledex.ui.amount

import androidx.fragment.app.FragmentActivity
import com.belrivio.OlderTestHost.post
import com.common.ui.dialog.AlertDialog
import com.fenvetix.appcomponent.lakalaweex.activity.WxPageActivity
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.natives.NativeType
import com.fenvetix.dorledex.ui.amount.drawings.D0DrawingsActivity
import com.fenvetix.dorledex.ui.amount.drawings.explain.D0ExplainActivity
import com.fenvetix.dorledex.ui.amount.revoke.RevokeSwipeActivity
import com.fenvetix.dorledex.ui.login.Flow
import com.fenvetix.dorledex.ui.amount.revoke.passworld.RevokePwdVerifyActivity
import com.fenvetix.dorledex.ui.protocal.ProtocalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import readers.StandInCard
import javax.crypto.Cipher

/**
 * Scan collection asks a merchant without withdrawal to open it first (dialog, then the
 * explanation screen, then the drawings screen, which asks an unverified face first); once the drawings screen
 * has opened it, scan collection goes on to its agreement.
 * The revoke key opens the revoke screen; its password check (the merchant's masked phone as the screen shows
 * it) refuses a wrong password, and the right one makes the revoke order for the Weex receipt page (not in the tree),
 * whose revoke trade the backend refuses for a wrong PIN, the trade staying paid, and makes for the right one.
 */
@RunWith(RobolectricTestRunner::class)
class OpenServicesTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = SignedIn.backend()
    }

    private fun dialog(activity: FragmentActivity): AlertDialog? {
        var dialog: AlertDialog? = null
        SignedIn.until { dialog = activity.supportFragmentManager.fragments.filterIsInstance<AlertDialog>().lastOrNull(); dialog != null }
        return dialog
    }

    @Test
    fun scanCollectionNeedsWithdrawalOpened() {
        val activity = SignedIn.merchant()
        SignedIn.open(activity, NativeType.QUICK_MARK_SWIPE)
        val ask = dialog(activity)!!
        assertTrue(ask.messageText!!.contains("提款"))
        ask.buttonViews[1]!!.performClick()
        assertEquals(D0ExplainActivity::class.java.name, SignedIn.nextScreen(activity)?.component?.className)

        val explain = Robolectric.buildActivity(D0ExplainActivity::class.java).setup().get()
        explain.binding.explainText.performClick()
        val drawingsIntent = SignedIn.nextScreen(explain)!!
        assertEquals(D0DrawingsActivity::class.java.name, drawingsIntent.component?.className)
        val drawings = Robolectric.buildActivity(D0DrawingsActivity::class.java, drawingsIntent).setup().get()
        drawings.binding.tvOpenD0.performClick()
        assertTrue(dialog(drawings)!!.messageText!!.contains("人脸识别"))
        var opened = false
        drawings.viewModel.doOpenMethod { _, ok -> opened = ok }
        SignedIn.until { opened }
        assertTrue(opened)
        SignedIn.open(activity, NativeType.QUICK_MARK_SWIPE)
        assertEquals(ProtocalActivity::class.java.name, SignedIn.nextScreen(activity)?.component?.className)
    }

    @Test
    fun revokeChecksThePassword() {
        val activity = SignedIn.merchant()
        SignedIn.open(activity, NativeType.REVOKE_SWIPE)
        val revoke = Robolectric.buildActivity(RevokeSwipeActivity::class.java, SignedIn.nextScreen(activity)).setup().get()
        revoke.binding.swipeLayout.performClick()
        val verifyIntent = SignedIn.nextScreen(revoke)!!
        assertEquals(RevokePwdVerifyActivity::class.java.name, verifyIntent.component?.className)
        val verify = Robolectric.buildActivity(RevokePwdVerifyActivity::class.java, verifyIntent).setup().get()
        assertEquals("138 **** 0000", verify.binding.hintText.text.toString())
        Flow.type(verify.binding.passwordEdit, "Demo4321")
        verify.binding.verifyButton.performClick()
        assertTrue(SignedIn.until { ShadowToast.getTextOfLatestToast() == "您输入的密码不正确，请重新输入。" })
        Flow.type(verify.binding.passwordEdit, "Demo1234")
        verify.binding.verifyButton.performClick()
        assertEquals(WxPageActivity::class.java.name, SignedIn.nextScreen(verify)?.component?.className)
        assertTrue(SPUtils.getString("thirdPartyOrderNo").orEmpty().startsWith("ORD"))

        // The Weex receipt page (not in the tree; the test plays it) reads the card and sends the revoke of a paid
        // trade: a wrong PIN is refused and the trade stays paid, the right one revokes it.
        val token = App.instance.userInfo.loginBean!!.token
        val paid = post("mpos/api/v8.0/trade/createOrder", """{"cardPayAmount":"36.80"}""", token)
            .getJSONObject("resultObj").getString("orderNo")
        post("mpos7.0/api/v1.0/trade", """{"orderNo":"$paid","Amount":"36.80","pan":"6222021234567890128"}""", token)
        fun collected() = post("mpos/api/v8.0/query/getTodayCollectCount", "{}", token).getJSONObject("resultObj").getDouble("amount")
        fun revoke(pin: String): String {
            val card = StandInCard.parse("CHIP:6222021234567890128:2812:$pin")
            val block = StandInCard.pinCipher(Cipher.ENCRYPT_MODE).doFinal(card.pinBlock()).joinToString("") { "%02X".format(it) }
            return post("mpos7.0/api/v1.0/trade", """{"orderNo":"${SPUtils.getString("thirdPartyOrderNo")}","oriOrderNo":"$paid",""" +
                """"pan":"${card.pan}","pinBlock":"$block"}""", token).getJSONObject("retData").getString("retcode")
        }
        val before = collected()
        assertEquals("55", revoke("111111"))
        assertEquals(before, collected(), 0.001)
        assertEquals("00", revoke("123456"))
        assertEquals(before - 36.8, collected(), 0.001)
    }
}
