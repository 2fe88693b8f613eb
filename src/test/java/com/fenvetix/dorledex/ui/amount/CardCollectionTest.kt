package com.fenvetix.dorledex.ui.amount

import android.animation.ValueAnimator
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import com.belrivio.OlderTestHost
import com.dorledex.swiper.R
import com.dorledex.swiper.activity.result.SignatrueActivity
import com.dorledex.swiper.activity.pay.CollectionPaymentActivity
import com.dorledex.swiper.bean.CollectionTransInfo
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.natives.NativeType
import com.fenvetix.dorledex.start.HostServices
import com.fenvetix.dorledex.start.LoggedIn
import com.fenvetix.dorledex.ui.amount.collections.CollectionsAmountInputActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import readers.BluetoothReader
import readers.StandInCard
import java.time.Duration

/**
 * Card collection from the collection key of the main screen: the keypad's amount, a location fix, the order on the backend, then
 * (the V8 switch off in the configuration the home tab fetched) the app's card payment screen with the amount and
 * the order number, where the merchant picks the Bluetooth reader and pays by chip card (CollectionPaymentTest
 * covers the screen's other paths).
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
        val location = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        location.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.2; longitude = 121.5; time = System.currentTimeMillis() })
        val activity = LoggedIn.openMain().get()
        assertTrue(SignedIn.until { App.instance.userInfo.configBean?.MposV8Switch != null })
        SignedIn.open(activity, NativeType.RECEIPT_SWIPE)
        val keypad = Robolectric.buildActivity(CollectionsAmountInputActivity::class.java, SignedIn.nextScreen(activity)).setup().get()
        keypad.viewModel.amountText.value = "36.80"
        keypad.binding.bottomLayout.performClick()
        assertTrue(HostServices.allowPermissions(keypad, SignedIn.nextScreen(keypad))) // the keypad asks for the location
        val swipe = SignedIn.nextScreen(keypad)!!
        assertEquals(CollectionPaymentActivity::class.java.name, swipe.component?.className)
        assertEquals("36.80", (swipe.getSerializableExtra("trans_info") as CollectionTransInfo).amount)
        assertTrue(swipe.getStringExtra("couponsNumber").orEmpty().startsWith("ORD"))

        // The phone has the merchant's reader paired: the merchant picks it on the screen and presents the chip card;
        // the backend approves the trade and the screen asks for the signature.
        BluetoothReader.install()
        StandInCard.present(StandInCard.parse("CHIP:6222021234567890128:2812:123456"))
        val bluetooth = BluetoothAdapter.getDefaultAdapter()
        shadowOf(bluetooth).setEnabled(true)
        val reader = bluetooth.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(reader).setName("ME30 reader")
        shadowOf(bluetooth).setBondedDevices(setOf(reader))
        OlderTestHost.onTop(CollectionPaymentActivity::class.java) // the task list the system keeps
        ValueAnimator.setDurationScale(0f) // animations off, as on a phone so set: the screen's loader ends its turns
        val screen = Robolectric.buildActivity(CollectionPaymentActivity::class.java, swipe).setup().get()
        screen.findViewById<View>(R.id.re_swip)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        assertTrue(SignedIn.until { shadowOf(screen).peekNextStartedActivityForResult()?.intent?.component?.className == SignatrueActivity::class.java.name })
    }

    @After fun uninstall() = BluetoothReader.uninstall()
}
