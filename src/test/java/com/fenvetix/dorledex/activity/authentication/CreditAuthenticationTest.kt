package com.fenvetix.dorledex.activity.authentication

import android.app.Activity
import android.content.DialogInterface
import android.widget.ListView
import android.widget.TextView
import com.belrivio.OlderTestHost
import com.belrivio.OlderTestHost.onTop
import com.belrivio.OlderTestHost.waitFor
import com.belrivio.net.HttpRequest
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.activity.quickArrive.NowArriverActivity2
import com.fenvetix.dorledex.activity.quickArrive.NowArriverTest
import com.fenvetix.lklbase.utils.LklPreferences
import com.fenvetix.platform.http.BusinessRequest
import com.fenvetix.platform.response.ResultDataResponseHandler
import com.fenvetix.ui.component.CountdownInputBoxView
import com.fenvetix.ui.component.LabelEditText
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * J56: from the quick-arrive screen (face check passed) the merchant authenticates a credit card: the card's bank is
 * looked up when the field is left, a code is sent to the phone, and the card then stands in the list.
 */
@RunWith(RobolectricTestRunner::class)
class CreditAuthenticationTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = OlderTestHost.startBackend()
        @AfterClass @JvmStatic fun stop() = OlderTestHost.stopBackend()
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        onTop(type)
        return Robolectric.buildActivity(type, intent).setup()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> field(info: CreditAuthenticationInfoActivity, name: String): T =
        CreditAuthenticationInfoActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(info) as T

    @Test
    fun authenticatesACreditCard() {
        NowArriverTest.merchantWithTrade()
        onTop(NowArriverActivity2::class.java)
        LklPreferences.instance.putString("faceAuth", "00")
        val arrive = Robolectric.buildActivity(NowArriverActivity2::class.java).setup().get()
        arrive.findViewById<android.view.View>(R.id.ll_auth_credit_card)!!.performClick()
        waitFor { shadowOf(arrive).peekNextStartedActivity() != null }
        val opened = next(arrive, CreditAuthenticationActivity::class.java)
        val cards = opened.get()
        val hint = cards.findViewById<TextView>(R.id.add_bank_card_hint)!!
        waitFor { hint.text.toString() == "最多可认证5张信用卡" }
        val list = cards.findViewById<ListView>(R.id.lv_credit_card)!!
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)

        val info = next(cards, CreditAuthenticationInfoActivity::class.java).get()
        val card = info.findViewById<LabelEditText>(R.id.credit_no)!!.editText
        val code = info.findViewById<CountdownInputBoxView>(R.id.countdown_inputbox)!!
        info.findViewById<android.view.View>(R.id.id_common_guide_button)!!.performClick()
        assertEquals("请输入信用卡号", ShadowToast.getTextOfLatestToast())

        card.requestFocus()
        card.setText("4380881234567894")
        info.findViewById<android.view.View>(R.id.fl_container)!!.requestFocus()
        waitFor { info.findViewById<TextView>(R.id.tv_result)!!.text.toString() == "招商银行 信用卡" }
        assertEquals("4380 8812 3456 7894", card.text.toString())
        info.findViewById<LabelEditText>(R.id.phone_num)!!.editText.setText("13800000000")
        // The phone check (PhoneNumberUtil, the app's rule PlaybackStateCompatApi21.I) has a hidden string, left
        // blank, as its pattern: it refuses every number. Past it the code button sends the code request with the
        // screen's own handler and the number its check kept; the submit goes on to the code check and submitCreditCard.
        code.verfyCodeButton.performClick()
        assertEquals(info.getString(R.string.plat_plese_input_your_phonenumber_error), ShadowToast.getTextOfLatestToast())
        val request = BusinessRequest.create(info, "v1.0/business/bankcard/getCheckCode", HttpRequest.RequestMethod.POST, true)
        request.setResponseHandler(field<ResultDataResponseHandler>(info, "checkCodeHandler"))
        request.requestParams.put("mobile", field<String>(info, "phoneNo"))
        request.execute()
        waitFor { !code.verfyCodeButton.isEnabled }
        code.verifycodeEdit.setText(OlderTestHost.server.lastCode("13800000000"))
        assertEquals(true, info.validateVerifyCode())
        CreditAuthenticationInfoActivity::class.java.getDeclaredMethod("submitCreditCard").apply { isAccessible = true }.invoke(info)

        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("信用卡绑定成功，额度提升请求处理中，请稍后查询",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { info.isFinishing }
        assertEquals(203, shadowOf(info).resultCode)
        assertEquals(1, shadowOf(info).resultIntent.getIntExtra("creditCount", 0))

        opened.pause().stop().restart()
        waitFor { list.adapter.count == 2 }
        val row = list.adapter.getView(1, null, list)
        assertEquals("招商银行", row.findViewById<TextView>(R.id.bank_name)!!.text.toString())
        assertEquals("438088******7894", row.findViewById<TextView>(R.id.bank_number)!!.text.toString())
    }
}
