package com.fenvetix.dorledex.start

import app.common.InputValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The login password rules the register, reset and change-password screens check before sending. */
class PasswordRulesTest {

    private fun message(password: String, again: String) = InputValidator.validatePassword(password, again).message

    @Test
    fun rulesInOrder() {
        assertEquals("请输入您的登录密码", message("", ""))
        assertEquals("请输入正确的8~32位密码", message("ab12", "ab12"))
        assertEquals("登录密码过于简单，不允许连续四个重复字符", message("ab1111cd", "ab1111cd"))
        assertEquals("登录密码过于简单，至少包含英文字母、数字和字符中的两种", message("abcdefgh", "abcdefgh"))
        assertEquals("请再次输入新登录密码", message("abcd1234", ""))
        assertEquals("两次密码输入不一致", message("abcd1234", "abcd1235"))
        assertTrue(InputValidator.validatePassword("abc#1234", "abc#1234").valid)
    }
}
