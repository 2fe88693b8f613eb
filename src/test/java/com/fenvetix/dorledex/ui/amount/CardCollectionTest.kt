package com.fenvetix.dorledex.ui.amount

import android.content.Context
import android.location.LocationManager
import com.fenvetix.appcomponent.lakalaweex.activity.WxPageActivity
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils
import com.fenvetix.dorledex.natives.NativeType
import com.fenvetix.dorledex.start.HostServices
import com.fenvetix.dorledex.ui.amount.collections.CollectionsAmountInputActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J27 from the collection key: the keypad's amount, a location fix, the order on the backend, then (V8 switch on)
 * the Weex merchant receipt page with the amount and the order number. CardCollectionRouteTest covers the old route.
 */
@RunWith(RobolectricTestRunner::class)
class CardCollectionTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = SignedIn.backend()
    }

    @Test
    fun amountBecomesAnOrderOnTheSwipeScreen() {
        val app = RuntimeEnvironment.getApplication()
        HostServices.deviceId(app)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = SignedIn.merchant()
        SignedIn.open(activity, NativeType.RECEIPT_SWIPE)
        val keypad = Robolectric.buildActivity(CollectionsAmountInputActivity::class.java, SignedIn.nextScreen(activity)).setup().get()
        keypad.viewModel.amountText.value = "12.50"
        keypad.binding.bottomLayout.performClick()
        val swipe = SignedIn.nextScreen(keypad)!!
        assertEquals(WxPageActivity::class.java.name, swipe.component?.className)
        assertEquals("12.50", SPUtils.getString("swipeAmount"))
        assertTrue(SPUtils.getString("thirdPartyOrderNo").orEmpty().startsWith("ORD"))
    }
}
