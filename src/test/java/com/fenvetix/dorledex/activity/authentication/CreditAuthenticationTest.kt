package com.fenvetix.dorledex.activity.authentication

import android.app.Activity
import android.widget.ListView
import android.widget.TextView
import com.belrivio.OlderTestHost
import com.belrivio.OlderTestHost.onTop
import com.belrivio.OlderTestHost.waitFor
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.activity.quickArrive.NowArriverActivity2
import com.fenvetix.dorledex.activity.quickArrive.NowArriverTest
import com.fenvetix.lklbase.utils.LklPreferences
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
import org.robolectric.shadows.ShadowToast

/**
 * The identity screen's 信用卡认证 opens the card list; from the quick-arrive screen (face check passed) the
 * merchant adds a credit card: an empty card is refused, the card's bank is looked up when the field is left, and the
 * phone check refuses the number (its pattern is hidden).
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

    @Test
    fun identityScreenOpensTheCardList() {
        OlderTestHost.signIn()
        onTop(IdentityAuthenticationActivity::class.java)
        val identity = Robolectric.buildActivity(IdentityAuthenticationActivity::class.java).setup().get()
        identity.findViewById<android.view.View>(R.id.credit_authentication)!!.performClick()
        val cards = next(identity, CreditAuthenticationActivity::class.java).get() // it hands no cards over
        val hint = cards.findViewById<TextView>(R.id.add_bank_card_hint)!!
        waitFor { hint.text.toString() == "最多可认证5张信用卡" }
        val list = cards.findViewById<ListView>(R.id.lv_credit_card)!!
        assertEquals(1, list.count) // the add-card row; the merchant has no card yet
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        assertEquals(CreditAuthenticationInfoActivity::class.java.name, shadowOf(cards).nextStartedActivity.component!!.className)
    }

    @Test
    fun addsACreditCardUpToThePhoneCheck() {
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
        // The phone check (PhoneNumberUtil, the app's rule AppHelpers.isPhoneNumber) has a hidden string, left
        // blank, as its pattern: it refuses every number, so the code request and the binding are not reached.
        code.verfyCodeButton.performClick()
        assertEquals(info.getString(R.string.plat_plese_input_your_phonenumber_error), ShadowToast.getTextOfLatestToast())
    }
}
