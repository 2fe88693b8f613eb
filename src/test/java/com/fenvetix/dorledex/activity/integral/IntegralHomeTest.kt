package com.fenvetix.dorledex.activity.integral

import android.content.Intent
import android.widget.GridView
import android.widget.TextView
import com.belrivio.OlderTestHost
import com.belrivio.OlderTestHost.onTop
import com.belrivio.OlderTestHost.waitFor
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.ui.amount.SignedIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J58: the points page shows the signed-in merchant's balance (member/getScore) under its four default entries. */
@RunWith(RobolectricTestRunner::class)
class IntegralHomeTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = OlderTestHost.startBackend()
        @AfterClass @JvmStatic fun stop() = OlderTestHost.stopBackend()
    }

    @Test
    fun showsTheBalance() {
        SignedIn.merchant()
        onTop(IntegralHomeActivity::class.java)
        val screen = Robolectric.buildActivity(IntegralHomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), IntegralHomeActivity::class.java)).setup().get()
        val amount = screen.findViewById<TextView>(R.id.tv_jifen_amount)!!
        waitFor { amount.text.toString() == "1280" }
        assertEquals(4, screen.findViewById<GridView>(R.id.list_adv)!!.adapter.count)
    }
}
