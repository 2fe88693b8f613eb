/*
 * Carries a single nullable Boolean flag, which may be absent.
 */
package com.fenvetix.dorledex.bean

data class MposV8Switch(
    val enabled: Boolean?,
)
