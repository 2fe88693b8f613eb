/*
 * Carries one read-only orderNo string; equality and hashCode follow that value.
 */
package com.fenvetix.dorledex.bean

data class OrderBean(
    val orderNo: String
)
