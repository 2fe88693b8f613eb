/*
 * Groups three nullable strings, any of which may be null when constructed.
 */
package com.fenvetix.dorledex.bean

data class ProtocolInfoBean(
    val custId: String?,
    val lklagreno: String?,
    val transType: String?
)
