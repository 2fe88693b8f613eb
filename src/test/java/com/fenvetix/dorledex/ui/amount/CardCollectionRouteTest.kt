package com.fenvetix.dorledex.ui.amount

import androidx.fragment.app.FragmentActivity
import com.dorledex.swiper.activity.pay.CollectionPaymentActivity
import com.dorledex.swiper.bean.CollectionTransInfo
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.bean.ConfigBean
import com.fenvetix.dorledex.bean.MposV8Switch
import com.fenvetix.dorledex.business.swip.ReceiptSwipeBusiness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J27 after the order: with the V8 switch off the amount and order number go to the card reader's
 * swipe screen. Waits for App.
 */
@RunWith(RobolectricTestRunner::class)
class CardCollectionRouteTest {

    @Test
    fun orderGoesToTheSwipeScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        App.instance.userInfo.configBean = ConfigBean(null, null, null, null, null, null, null, MposV8Switch(false))
        ReceiptSwipeBusiness(activity).setSwipeInfo("12.50", "ORD20260001").start()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(CollectionPaymentActivity::class.java.name, intent.component?.className)
        assertEquals("ORD20260001", intent.getStringExtra("couponsNumber"))
        assertEquals("12.50", (intent.getSerializableExtra("trans_info") as CollectionTransInfo).amount)
    }
}
