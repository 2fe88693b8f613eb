package com.fenvetix.dorledex.natives

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.fenvetix.dorledex.App
import com.google.gson.Gson
import com.fenvetix.dorledex.bean.MerchantInfoBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The merchant status gate lets a reviewed merchant through and stops a refused one with the
 * resubmit dialog. Waits for App.
 */
@RunWith(RobolectricTestRunner::class)
class MerchantStatusGateTest {

    private fun merchant(status: String) = Gson().fromJson("{\"merchantStatus\":\"$status\"}", MerchantInfoBean::class.java)

    @Test
    fun refusedMerchantIsStopped() = runBlocking {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        App.instance.userInfo.merchantInfoBean = merchant("2")
        assertEquals(true, MerchantStatusUtil.INSTANCE.checkMerchantStatus(activity))
        App.instance.userInfo.merchantInfoBean = merchant("3")
        assertEquals(false, MerchantStatusUtil.INSTANCE.checkMerchantStatus(activity))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.supportFragmentManager.fragments.size)
    }
}
