package com.fenvetix.dorledex.activity.quickArrive

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.belrivio.OlderTestHost
import com.belrivio.OlderTestHost.onTop
import com.belrivio.OlderTestHost.waitFor
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.activity.merchant.register.UpdateMerchantInfoNewActivity
import com.fenvetix.dorledex.ui.amount.SignedIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The user-info screen shows the saved merchant (the ID number and the phone each in its own row); its edit
 * button opens the merchant-info form, which refuses a short card number and, on a personal account (as it opens),
 * names the card's bank when the field is left.
 */
@RunWith(RobolectricTestRunner::class)
class UserInforTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = OlderTestHost.startBackend()
        @AfterClass @JvmStatic fun stop() = OlderTestHost.stopBackend()
    }

    @Test
    fun showsTheMerchantAndEditsItsBankCard() {
        SignedIn.merchant()
        onTop(UserInforActivity::class.java)
        val info = Robolectric.buildActivity(UserInforActivity::class.java).setup().get()
        val merchant = App.instance.userInfo.merchantInfoBean!!
        assertEquals(merchant.merchantNo, info.findViewById<TextView>(R.id.tv_num)!!.text.toString())
        assertEquals("110105199001011234", info.findViewById<TextView>(R.id.tv_id_card)!!.text.toString())
        assertEquals("13800000000", info.findViewById<TextView>(R.id.tv_phone)!!.text.toString())
        assertEquals("示例银行", info.findViewById<TextView>(R.id.tv_bank_name)!!.text.toString())
        assertEquals(merchant.accountNo, info.findViewById<TextView>(R.id.tv_bank_num)!!.text.toString())

        val edit = info.navigationBar.actionButton
        assertTrue("修改" == edit.text.toString() && edit.isShown && edit.width > 0) // the user sees the edit button
        edit.performClick()
        val intent = shadowOf(info).nextStartedActivity
        assertEquals(UpdateMerchantInfoNewActivity::class.java.name, intent.component!!.className)
        onTop(UpdateMerchantInfoNewActivity::class.java)
        val form = Robolectric.buildActivity(UpdateMerchantInfoNewActivity::class.java, intent).setup().get()
        val card = form.findViewById<EditText>(R.id.bank_account)!!
        val result = form.findViewById<TextView>(R.id.tv_result)!!
        card.requestFocus()
        card.setText("62220212")
        form.findViewById<View>(R.id.id_keypad_hide)!!.performClick()
        assertEquals("请输入正确的银行卡号", result.text.toString())
        // Leaving the field looks the short number up too; its answer comes before the next card is typed.
        waitFor { result.text.toString() == "请输入正确的卡号" }

        // The form opens on a personal account, whose card's bank is looked up.
        card.requestFocus()
        card.setText("6222021234567894")
        form.findViewById<View>(R.id.RelativeLayout1)!!.requestFocus()
        waitFor { result.text.toString() == "工商银行" }
        assertEquals("6222 0212 3456 7894", card.text.toString())
    }
}
