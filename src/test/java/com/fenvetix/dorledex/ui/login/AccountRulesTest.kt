package com.fenvetix.dorledex.ui.login

import app.common.InputValidator
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The phone check the register and forgot-password screens make before they send. Its pattern is one of the
 * code's hidden strings, left blank, so no number passes it and the token and code checks behind it are not reached.
 */
class AccountRulesTest {

    private fun message(phone: String, code: String, token: String) =
        InputValidator.validateRegistrationInput(phone, code, token).message

    @Test
    fun checksInOrder() {
        assertEquals("请输入11位手机号码", message("", "123456", "t"))
        assertEquals("请输入正确的11位手机号码", message("1380000000", "123456", "t"))
        assertEquals("请输入正确的11位手机号码", message("1380000000a", "", ""))
    }
}
