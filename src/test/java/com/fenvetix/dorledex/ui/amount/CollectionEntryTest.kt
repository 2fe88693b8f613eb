package com.fenvetix.dorledex.ui.amount

import com.fenvetix.dorledex.natives.NativeType
import com.fenvetix.dorledex.ui.amount.collections.CollectionsAmountInputActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The collection and quick-pay keys open the amount keypad for a reviewed merchant. */
@RunWith(RobolectricTestRunner::class)
class CollectionEntryTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = SignedIn.backend()
    }

    @Test
    fun collectionAndQuickPayOpenTheKeypad() {
        val activity = SignedIn.merchant()
        SignedIn.open(activity, NativeType.RECEIPT_SWIPE)
        val card = SignedIn.nextScreen(activity)!!
        assertEquals(CollectionsAmountInputActivity::class.java.name, card.component?.className)
        assertEquals(false, card.getBooleanExtra("isQuickPay", false))
        SignedIn.open(activity, NativeType.QUICK_PAY)
        assertEquals(true, SignedIn.nextScreen(activity)!!.getBooleanExtra("isQuickPay", false))
    }
}
