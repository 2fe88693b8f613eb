/*
 * Pairs a required boolean check result with an optional message.
 */
package com.fenvetix.dorledex.bean

data class CancelDestroyApplyBean(val check: Boolean, val message: String?)
