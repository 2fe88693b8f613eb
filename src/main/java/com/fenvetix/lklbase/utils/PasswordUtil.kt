package com.fenvetix.lklbase.utils

/**
 * 登录密码强度检查
 */
object PasswordUtil {

    enum class PasswordLvl {
        /** 未输入 */
        EMPTY,
        /** 长度不在 min..max 内 */
        LENGTH_ERROR,
        /** 有连续四个相同的字符 */
        CHAR_REPEAT_4_TIMES,
        /** 英文字母、数字、其他字符中只有一种 */
        SIMPLE,
        /** 含两种 */
        MEDIUM,
        /** 三种都有 */
        STRONG
    }

    /**
     * 依次检查：空、长度、连续重复、字符种类；返回第一个不满足的等级，都满足时按种类数给出强度
     */
    @JvmStatic
    fun checkPasswordLvl(password: String?, max: Int, min: Int): PasswordLvl {
        if (password.isNullOrEmpty()) {
            return PasswordLvl.EMPTY
        }
        if (password.length < min || password.length > max) {
            return PasswordLvl.LENGTH_ERROR
        }
        var run = 1
        for (i in 1 until password.length) {
            run = if (password[i] == password[i - 1]) run + 1 else 1
            if (run >= 4) {
                return PasswordLvl.CHAR_REPEAT_4_TIMES
            }
        }
        val letters = password.any { it in 'a'..'z' || it in 'A'..'Z' }
        val digits = password.any { it in '0'..'9' }
        val others = password.any { !(it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9') }
        return when (listOf(letters, digits, others).count { it }) {
            1 -> PasswordLvl.SIMPLE
            2 -> PasswordLvl.MEDIUM
            else -> PasswordLvl.STRONG
        }
    }
}
