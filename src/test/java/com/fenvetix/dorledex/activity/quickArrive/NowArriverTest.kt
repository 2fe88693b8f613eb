package com.fenvetix.dorledex.activity.quickArrive

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrivio.OlderTestHost
import com.belrivio.OlderTestHost.onTop
import com.belrivio.OlderTestHost.post
import com.belrivio.OlderTestHost.showing
import com.belrivio.OlderTestHost.waitFor
import com.fenvetix.dorledex.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The old quick-arrive screen lists today's card trade, withdraws it after the fee dialog and lists it as withdrawn. */
@RunWith(RobolectricTestRunner::class)
class NowArriverTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = OlderTestHost.startBackend()
        @AfterClass @JvmStatic fun stop() = OlderTestHost.stopBackend()

        /** The signed-in demo merchant (as the app saves it) with a paid card trade of 100.00 and the withdrawal service open. */
        fun merchantWithTrade(): String {
            val token = OlderTestHost.signIn()
            val orderNo = post("mpos/api/v8.0/trade/createOrder", "{\"cardPayAmount\":\"100.00\"}", token)
                .getJSONObject("resultObj").getString("orderNo")
            post("mpos7.0/api/v1.0/trade", "{\"orderNo\":\"$orderNo\",\"Amount\":\"100.00\",\"pan\":\"6222021234567890128\"}", token)
            post("mpos/api/v8.0/business/d0/openD0", "{}", token)
            return token
        }

        fun row(list: RecyclerView, id: Int): View {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return list.getChildAt(0).findViewById<View>(id)!!
        }
    }

    @Test
    fun withdrawsTodaysTrade() {
        merchantWithTrade()
        onTop(NowArriverActivity2::class.java)
        val screen = Robolectric.buildActivity(NowArriverActivity2::class.java,
            Intent(RuntimeEnvironment.getApplication(), NowArriverActivity2::class.java)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_arriver_list)!!
        waitFor { list.adapter != null }
        assertEquals("¥100.00", (row(list, R.id.tv_arriver_count) as TextView).text.toString())
        row(list, R.id.tv_bt_arriver).performClick()

        waitFor { showing(R.id.tv_sure_arriver) != null }
        val fee: Dialog = showing(R.id.tv_sure_arriver)
        assertEquals("¥97.40", fee.findViewById<TextView>(R.id.tv_arriver_count)!!.text.toString())
        assertEquals("交易手续费0.60元，提款手续费2.00元", fee.findViewById<TextView>(R.id.tv_fee_msg)!!.text.toString())
        fee.findViewById<View>(R.id.tv_sure_arriver)!!.performClick()

        waitFor { showing(R.id.tv_sure_arriver_msg) != null }
        val result: Dialog = showing(R.id.tv_sure_arriver_msg)
        assertEquals("恭喜您，提款已受理", result.findViewById<TextView>(R.id.tv_arriver_msg_title)!!.text.toString())
        result.findViewById<View>(R.id.tv_sure_arriver_msg)!!.performClick()
        waitFor { "提款详情".contentEquals((row(list, R.id.tv_bt_arriver) as TextView).text) }
        assertEquals("97.40", screen.findViewById<TextView>(R.id.tv_today_arriv_num)!!.text.toString())
    }
}
