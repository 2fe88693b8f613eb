package com.fenvetix.dorledex.ui.login

import app.common.InputValidator
import org.junit.Assert.assertEquals
import org.junit.Test

/** The phone and SMS code checks the register and forgot-password screens make before they send. */
class AccountRulesTest {

    private fun message(phone: String, code: String, token: String) =
        InputValidator.validateRegistrationInput(phone, code, token).message

    @Test
    fun checksInOrder() {
        assertEquals("请输入11位手机号码", message("", "123456", "t"))
        assertEquals("请输入正确的11位手机号码", message("23800000000", "123456", "t"))
        assertEquals("请输入正确的11位手机号码", message("1380000000a", "123456", "t"))
        assertEquals("请先获取验证", message("13800000000", "123456", ""))
        assertEquals("请输入手机验证码", message("13800000000", "", "t"))
        assertEquals("请输入长度为6的验证码", message("13800000000", "12345", "t"))
        assertEquals("成功", message("13800000000", "123456", "t"))
    }
}
