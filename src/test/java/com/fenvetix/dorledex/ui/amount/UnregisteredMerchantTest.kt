package com.fenvetix.dorledex.ui.amount

import backend.BackendServer
import backend.RegisterAccounts
import com.common.ui.dialog.AlertDialog
import com.fenvetix.dorledex.natives.NativeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A signed-up account whose merchant is not registered (status 0) taps collect: the gate shows its register dialog. */
@RunWith(RobolectricTestRunner::class)
class UnregisteredMerchantTest {
    companion object {
        lateinit var server: BackendServer

        @BeforeClass @JvmStatic fun backend() {
            server = BackendServer.start(0)
            System.setProperty("dorledex.backend", server.baseUrl())
        }
    }

    @Test
    fun collectAsksToRegisterTheMerchant() {
        RegisterAccounts.create(server, "13800000031")
        val activity = SignedIn.merchant("13800000031")

        SignedIn.open(activity, NativeType.RECEIPT_SWIPE)
        var dialog: AlertDialog? = null
        SignedIn.until { dialog = activity.supportFragmentManager.fragments.filterIsInstance<AlertDialog>().firstOrNull(); dialog?.messageView != null }

        assertEquals("提示", dialog!!.titleView!!.text.toString())
        assertEquals("您还未注册商户，请先注册", dialog!!.messageView!!.text.toString())
        assertEquals(listOf("取消", "去开通"), dialog!!.buttonViews.map { it!!.text.toString() })
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
