/*
 * Carries a nullable on/off flag with an optional message.
 */
package com.fenvetix.dorledex.bean

data class MposD0Switch(
    val enabled: Boolean?,
    val message: String?,
)
