package com.fenvetix.dorledex.ui.amount

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSONObject
import com.fenvetix.appcomponent.lakalaweex.activity.WxPageActivity
import com.fenvetix.dorledex.business.swip.ReceiptSwipeBusiness
import com.fenvetix.dorledex.databinding.ActivityConfirmResultBindingImpl
import com.fenvetix.dorledex.databinding.ActivityTradeResultSuccessBindingImpl
import com.fenvetix.dorledex.manage.ServiceManage
import com.fenvetix.dorledex.natives.NativeType
import com.fenvetix.dorledex.ui.amount.confirm.ConfirmResultActivity
import com.fenvetix.dorledex.ui.amount.result.TradeResultSuccessActivity
import com.fenvetix.dorledex.ui.amount.result.info.TradeResultActivity
import com.fenvetix.dorledex.ui.amount.result.life.LifeTradeResultActivity
import com.fenvetix.dorledex.ui.main.MainActivity
import org.apache.weex.WXSDKInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The Weex receipt page's answer after a card trade opens the success screen (its detail row the
 * trade detail) or, on a timeout, the confirm screen. Credit-card repayment from its key to the result.
 */
@RunWith(RobolectricTestRunner::class)
class TradeResultTest {
    companion object {
        // the Weex receipt page's part is played here: the backend's setting sends card collection to it
        @BeforeClass @JvmStatic fun backend() {
            System.setProperty("dorledex.backend.mposV8Switch", "true")
            SignedIn.backend()
        }
    }

    /** The receipt page as the app opens it after an order, then its answer as the page passes it back. */
    private fun swipe(activity: FragmentActivity, answer: String): Intent? {
        val orderNo = SignedIn.await { ServiceManage.instance.mainService.createOrder("12.50", "", "1", false, false) }
        ReceiptSwipeBusiness(activity).setSwipeInfo("12.50", orderNo).start()
        assertEquals(WxPageActivity::class.java.name, SignedIn.nextScreen(activity)?.component?.className)
        WXSDKInstance(activity).callModuleMethod("PagesContextModule", "passPageResult", JSONObject.parseObject(answer))
        return SignedIn.nextScreen(activity)
    }

    @Test
    fun paidTradeShowsItsResultAndDetail() {
        val activity = SignedIn.merchant()
        val success = swipe(activity, """{"retCode":"00","retMsg":"","retData":{"outCode":"000000","tradeInfo":
            {"retcode":"00","amount":"12.50","pan":"622202******0128","sytm":"202612-17 10:30:00"}}}""")!!
        assertEquals(TradeResultSuccessActivity::class.java.name, success.component?.className)
        val result = Robolectric.buildActivity(TradeResultSuccessActivity::class.java, success).setup().get()
        SignedIn.until { SignedIn.texts(result).contains("¥12.50") }
        assertTrue(SignedIn.texts(result).contains("¥12.50"))
        (result.binding as ActivityTradeResultSuccessBindingImpl).mboundView1.performClick()
        val detailIntent = SignedIn.nextScreen(result)!!
        val detail = Robolectric.buildActivity(TradeResultActivity::class.java, detailIntent).setup().get()
        SignedIn.until { SignedIn.texts(detail).contains("12.50元") }
        assertTrue(SignedIn.texts(detail).containsAll(listOf("622202******0128", "2026/12/17 10:30:00", "12.50元")))
    }

    @Test
    fun timedOutTradeAsksToConfirm() {
        val activity = SignedIn.merchant()
        val confirm = swipe(activity, """{"retCode":"02","retMsg":"交易超时","retData":{"outCode":"900002","tradeInfo":{"amount":"12.50"}}}""")!!
        assertEquals(ConfirmResultActivity::class.java.name, confirm.component?.className)
        val screen = Robolectric.buildActivity(ConfirmResultActivity::class.java, confirm).setup().get()
        SignedIn.until { SignedIn.texts(screen).contains("交易金额 ¥12.50") }
        assertTrue(SignedIn.texts(screen).containsAll(listOf("交易结果待确认", "交易金额 ¥12.50")))
        (screen.binding as ActivityConfirmResultBindingImpl).firstButton.performClick()
        assertTrue(SignedIn.nextScreen(screen)!!.getStringExtra("url").orEmpty().endsWith("/business/transactionRecords/transRecordList.js"))
        (screen.binding as ActivityConfirmResultBindingImpl).secondButton.performClick()
        val home = SignedIn.nextScreen(screen)!!
        assertEquals(MainActivity::class.java.name, home.component?.className)
        assertTrue(home.getBooleanExtra("goMainFirstTab", false))
    }

    @Test
    fun onlyATimeoutAsksToConfirm() {
        val activity = SignedIn.merchant()
        val lost = swipe(activity, """{"retCode":"01","retMsg":"网络异常","retData":{"outCode":"L00001"}}""")
        assertEquals(ConfirmResultActivity::class.java.name, lost?.component?.className)
        assertEquals(null, swipe(activity, """{"retCode":"02","retMsg":"余额不足","retData":{"outCode":"000051","tradeInfo":{"retcode":"51"}}}"""))
    }

    @Test
    fun creditCardRepaymentShowsItsResult() {
        val activity = SignedIn.merchant()
        SignedIn.open(activity, NativeType.CREDIT_CARD_REPAYMENT)
        val page = SignedIn.nextScreen(activity)!!
        assertTrue(page.getStringExtra("url").orEmpty().endsWith("/business/lifeservice/creditFormInput.js"))
        assertTrue(JSONObject.parseObject(page.getStringExtra("param")).getString("thirdPartyOrderNo").startsWith("ORD"))
        WXSDKInstance(activity).callModuleMethod("PagesContextModule", "passPageResult", JSONObject.parseObject(
            """{"retCode":"00","retData":{"sysref":"000123","inpan":"6222021234567890128","amount":"125000","fee":"300","price":"125300"}}"""))
        val resultIntent = SignedIn.nextScreen(activity)!!
        assertEquals(LifeTradeResultActivity::class.java.name, resultIntent.component?.className)
        val result = Robolectric.buildActivity(LifeTradeResultActivity::class.java, resultIntent).setup().get()
        SignedIn.until { SignedIn.texts(result).contains("1250.00元") }
        assertTrue(SignedIn.texts(result).containsAll(listOf("622202*********0128", "1250.00元", "3.00元", "1253.00元")))
    }
}
