package com.fenvetix.dorledex.ui.amount

import androidx.fragment.app.FragmentActivity
import com.common.ui.dialog.AlertDialog
import com.fenvetix.appcomponent.lakalaweex.activity.WxPageActivity
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils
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

/**
 * J30 and J35: scan collection asks a merchant without withdrawal to open it first (dialog, then the
 * explanation screen, then the drawings screen, which asks an unverified face first); once the drawings screen
 * has opened it, scan collection goes on to its agreement.
 * J34: the revoke key opens the revoke screen; its password check (the merchant's masked phone as the screen shows
 * it) refuses a wrong password, and the right one makes the revoke order for the Weex receipt page (not in the tree).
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
    }
}
