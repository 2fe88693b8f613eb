package com.fenvetix.dorledex.ui.amount

import android.Manifest
import com.common.ui.component.LabelSwitch
import com.fenvetix.appcomponent.lakalaweex.model.bean.PayResponse
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils
import com.fenvetix.appcomponent.qrcodemodule.ScanQRCodeActivity
import com.fenvetix.dorledex.business.ydjr.PhoneScanPayBusiness
import com.fenvetix.dorledex.manage.ServiceManage
import com.fenvetix.dorledex.natives.NativeType
import com.fenvetix.dorledex.ui.amount.collections.CollectionsAmountInputActivity
import com.fenvetix.dorledex.ui.amount.qpboc.QpbocSwitchActivity
import com.fenvetix.dorledex.ui.amount.scanPayResult.ScanPayResultActivity
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The keypad's "挥卡设置" opens the contactless switch, which shows the saved flag and saves a change.
 * Phone scan pay reads the customer's payment code with the scanner and pays the order on the backend (its
 * request callbacks open dialogs and screens, so Retrofit calls them on the main thread, as on a device).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRetrofitPlatform::class])
class ContactlessAndPhoneScanTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = SignedIn.backend()
    }

    @Test
    fun contactlessSwitchShowsAndSavesTheFlag() {
        val activity = SignedIn.merchant()
        SPUtils.putString("isQPBOC", "{\"flag\":true}")
        SignedIn.open(activity, NativeType.RECEIPT_SWIPE)
        val keypad = Robolectric.buildActivity(CollectionsAmountInputActivity::class.java, SignedIn.nextScreen(activity)).setup().get()
        keypad.baseBinding.navigationBar.actionButton.performClick()
        val intent = SignedIn.nextScreen(keypad)!!
        assertEquals(QpbocSwitchActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(QpbocSwitchActivity::class.java, intent).setup().get()
        assertEquals(true, screen.binding.switchView.switchCompat.isChecked)
        screen.binding.switchView.switchCompat.performClick()
        assertEquals(LabelSwitch.ESwitchStatus.OFF, screen.binding.switchView.getSwitchStatus())
        assertEquals("{\"flag\":false}", SPUtils.getString("isQPBOC"))
    }

    @Test
    fun phoneScanPaysTheOrder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = SignedIn.merchant()
        val orderNo = SignedIn.await { ServiceManage.instance.mainService.createOrder("8.80", "", "1", false, false) }
        PhoneScanPayBusiness(activity).setScanPayParam(hashMapOf("amount" to "880", "orderNo" to orderNo, "tenantId" to "DORLEDEX")).start()
        assertEquals(ScanQRCodeActivity::class.java.name, SignedIn.nextScreen(activity)?.component?.className)
        ScanQRCodeActivity.scanCallback.onResult("286512345678901234")
        val result = SignedIn.nextScreen(activity)!!
        assertEquals(ScanPayResultActivity::class.java.name, result.component?.className)
        assertEquals(orderNo, (result.getSerializableExtra("payResponse") as PayResponse).retData.orderNo)
        val screen = Robolectric.buildActivity(ScanPayResultActivity::class.java, result).setup().get()
        SignedIn.until { SignedIn.texts(screen).contains("8.80元") }
        assertTrue(SignedIn.texts(screen).containsAll(listOf("扫码收款成功", "8.80元")))
    }

    @Test
    fun unreadableAndRefusedCodesAreShown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = SignedIn.merchant()
        val orderNo = SignedIn.await { ServiceManage.instance.mainService.createOrder("8.80", "", "1", false, false) }
        val pay = PhoneScanPayBusiness(activity).setScanPayParam(hashMapOf("amount" to "880", "orderNo" to orderNo, "tenantId" to "DORLEDEX"))
        pay.start()
        SignedIn.nextScreen(activity)
        ScanQRCodeActivity.scanCallback.onResult("https://pay.example/qr")
        assertEquals("无法识别此二维码", ShadowToast.getTextOfLatestToast())
        pay.start()
        SignedIn.nextScreen(activity)
        ScanQRCodeActivity.scanCallback.onResult("12345")
        SignedIn.until { ShadowToast.getTextOfLatestToast() == "付款码无效" }
        assertEquals("付款码无效", ShadowToast.getTextOfLatestToast())
    }
}
