package com.fenvetix.dorledex.ui.amount

import android.Manifest
import android.app.Activity
import com.alibaba.fastjson.JSONObject
import com.common.ui.dialog.AlertDialog
import com.fenvetix.appcomponent.faceauthmanager.FaceAuthActivity
import com.fenvetix.dorledex.business.ydjr.FaceAuthBusiness
import com.fenvetix.dorledex.natives.NativeType
import com.fenvetix.dorledex.ui.web.AdWebActivity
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
 * The service keys of the menus: balance inquiry (an order of type 3 for the Weex inquiry page), the
 * settlement card, merchant info, receipt and life records pages, online service (the backend's service
 * page); the face check, which ends with the refusal when the liveness check is cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceKeysTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = SignedIn.backend()
    }

    private fun page(activity: Activity, type: NativeType): Pair<String, JSONObject?> {
        SignedIn.open(activity as androidx.fragment.app.FragmentActivity, type)
        val intent = SignedIn.nextScreen(activity)!!
        return intent.getStringExtra("url").orEmpty() to intent.getStringExtra("param")?.let { JSONObject.parseObject(it) }
    }

    @Test
    fun balanceInquiryOpensItsPageWithAnOrder() {
        val (url, param) = page(SignedIn.merchant(), NativeType.CHECK_BALANCE)
        assertTrue(url.endsWith("/business/lifeservice/balanceInquiry.js"))
        assertTrue(param!!.getString("thirdPartyOrderNo").startsWith("ORD"))
    }

    @Test
    fun merchantPagesOpenWithTheirData() {
        val activity = SignedIn.merchant()
        val (card, cardParam) = page(activity, NativeType.MODIFY_CARD)
        assertTrue(card.endsWith("/business/merchant/modifyCard.js"))
        assertEquals("张三", cardParam!!.getJSONObject("merchant").getJSONObject("settle").getString("acctName"))
        assertTrue(page(activity, NativeType.MERCHANT_INFO).first.endsWith("/business/merchant/merchant.js"))
        assertEquals(true, page(activity, NativeType.RECEIPT_RECORD).second!!.getBoolean("isReceipt"))
        val (life, lifeParam) = page(activity, NativeType.LIFE_RECORD)
        assertTrue(life.endsWith("/business/transactionRecords/transRecordList.js"))
        assertEquals(false, lifeParam!!.getBoolean("isReceipt"))
    }

    @Test
    fun onlineServiceOpensTheServicePage() {
        val activity = SignedIn.merchant()
        SignedIn.open(activity, NativeType.ONLINE_SERVICE)
        val web = SignedIn.nextScreen(activity)!!
        assertEquals(AdWebActivity::class.java.name, web.component?.className)
        assertTrue(web.getStringExtra("adUrl").orEmpty().endsWith("kefu/chat.html"))
        assertEquals("在线客服", web.getStringExtra("adTitle"))
    }

    @Test
    fun cancelledFaceCheckIsRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = SignedIn.merchant()
        var passed: Boolean? = null
        FaceAuthBusiness(activity).setIsFaceSuccess { passed = it }.start()
        val face = SignedIn.nextScreen(activity)!!
        assertEquals(FaceAuthActivity::class.java.name, face.component?.className)
        val screen = Robolectric.buildActivity(FaceAuthActivity::class.java, face).create().get()
        val liveness = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(liveness.intent, Activity.RESULT_CANCELED, null)
        SignedIn.until { passed != null }
        assertEquals(false, passed)
        SignedIn.until { activity.supportFragmentManager.fragments.any { it is AlertDialog } }
        assertEquals("认证失败，请按照规范动作操作。",
            activity.supportFragmentManager.fragments.filterIsInstance<AlertDialog>().single().messageText)
    }
}
