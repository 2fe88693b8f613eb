/*
 * Carries one read-only status string, compared by value as a data class.
 */
package com.fenvetix.dorledex.bean

data class OpenPositionBean(
    val status: String
)
