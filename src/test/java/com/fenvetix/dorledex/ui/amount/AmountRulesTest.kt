package com.fenvetix.dorledex.ui.amount

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.component.AmountInputView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * The amount rules of the collection keypad: the calculator keys, and the limits the model applies
 * (quick pay up to 1000 yuan, else 9999999; nothing at or below zero). Waits for App and BaseViewModel.
 */
@RunWith(RobolectricTestRunner::class)
class AmountRulesTest {

    private fun key(tag: String?) = View(RuntimeEnvironment.getApplication()).apply { this.tag = tag }

    @Test
    fun keypadComputesAndShowsTheAmount() {
        val keypad = AmountInputView(RuntimeEnvironment.getApplication())
        var amount = ""
        keypad.setShowAmount { amount = it }
        listOf("1", "2", "0", "0").forEach { keypad.onNumberClick(key(it)) }
        assertEquals("1,200", amount)
        keypad.onOperatorClick(key("+"))
        keypad.onNumberClick(key("3"))
        keypad.onNumberClick(key("."))
        keypad.onNumberClick(key("5"))
        keypad.onOperatorClick(key("="))
        assertEquals("1,203.5", amount)
        keypad.onOperatorClick(key(null))
        keypad.onBackspaceClick()
        keypad.onOperatorClick(key("÷"))
        keypad.onNumberClick(key("0"))
        keypad.onOperatorClick(key("="))
        assertEquals("0", amount)
    }

    @Test
    fun limitsOfTheAmount() {
        // App.init sets the account holder on an IO thread; the model reads it
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end && runCatching { App.instance.userInfo }.isFailure) {
            Thread.sleep(20)
        }
        val model = AmountInputActivityModel()
        val toasts = mutableListOf<String>()
        model.modeShowToast = { toasts.add(it) }
        model.isLimitedAmount = true
        model.amountText.value = "1,000.00"
        assertEquals(BigDecimal("1000.00"), model.getAmount())
        model.amountText.value = "1,000.01"
        assertNull(model.getAmount())
        assertEquals(1, toasts.size)
        model.isLimitedAmount = false
        model.amountText.value = "9,999,999"
        assertEquals(BigDecimal("9999999.00"), model.getAmount())
        model.amountText.value = "0.004"
        assertNull(model.getAmount())
    }
}
