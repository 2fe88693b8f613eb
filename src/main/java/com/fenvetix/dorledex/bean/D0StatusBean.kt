/*
 * Carries one status value as raw text, not an enum.
 */
package com.fenvetix.dorledex.bean

data class D0StatusBean(
        val status: String
)
