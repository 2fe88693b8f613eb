/*
 * Carries a single boolean result of a password check.
 */
package com.fenvetix.dorledex.bean

data class CheckPwdBean(
        val check : Boolean
)
