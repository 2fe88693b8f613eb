/*
 * Validates registration and password input and returns the first failing rule as a
 * ValidationResult holding its user-facing message.
 */
package app.common

import android.support.v4.media.session.AppHelpers
import com.fenvetix.lklbase.utils.PasswordUtil

/**
 *
 * 端内密码注册，校验输入合法有效
 */

object InputValidator {
    /**
     * The valid flag says whether input passed, and message holds either the error text to show or
     * the success text.
     */
    class ValidationResult(var valid: Boolean, var message: String)

    //断言校验数据合法
    fun validateRegistrationInput(phoneNum: String, verityCode: String, token: String): ValidationResult {
        //phoneNum : 11位手机号
        //token : 获取验证后得到的token
        //verityCode : 6位验证码
        if (phoneNum.length == 0) {
            // Checks run in a fixed order and return on the first failure, so an empty phone
            // number is reported before its format, and the token is checked before the code.
            return ValidationResult(false, "请输入11位手机号码")
        } else if (!AppHelpers.isPhoneNumber(phoneNum)) {
            return ValidationResult(false, "请输入正确的11位手机号码")
        }else if (token.length == 0) {
            return ValidationResult(false, "请先获取验证")
        }else if (verityCode.length == 0) {
            return ValidationResult(false, "请输入手机验证码")
        } else if (verityCode.length != 6) {
            // Only the code's length is checked here, so "abcdef" passes.
            return ValidationResult(false, "请输入长度为6的验证码")
        }
        return ValidationResult(true, "成功")
    }

    /*
    *密码规则在PasswordUtil中定义
     */
    fun validatePassword(password: String, passwordAgain: String): ValidationResult {
        // Only the four levels tested below reject the password; any other level returned by
        // PasswordUtil lets it through to the confirmation checks.
        val npwdlvl = PasswordUtil.checkPasswordLvl(password, 32,8) //默认8 ~ 32位密码
        if (npwdlvl == PasswordUtil.PasswordLvl.SIMPLE) {
            return ValidationResult(false, "登录密码过于简单，至少包含英文字母、数字和字符中的两种")
        } else if (npwdlvl == PasswordUtil.PasswordLvl.LENGTH_ERROR) {
            return ValidationResult(false, "请输入正确的8~32位密码")
        } else if (npwdlvl == PasswordUtil.PasswordLvl.CHAR_REPEAT_4_TIMES) {
            return ValidationResult(false, "登录密码过于简单，不允许连续四个重复字符")
        } else if (npwdlvl == PasswordUtil.PasswordLvl.EMPTY) {
            return ValidationResult(false, "请输入您的登录密码")
        }
        // The second entry is checked only after the first passes, and an empty second entry is
        // reported before a mismatch.
        if (passwordAgain.length == 0) {
            return ValidationResult(false, "请再次输入新登录密码")
        }
        if (password != passwordAgain) {
            return ValidationResult(false, "两次密码输入不一致")
        }
        return ValidationResult(true, "成功")
    }
}
