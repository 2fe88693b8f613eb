/*
 * Holds nine read-only, non-null strings, with value-based equality from being a data class.
 */
package com.fenvetix.dorledex.bean

data class NotifyBean(
    val _channel: String,
    val _expiration_time: String,
    val action: String,
    val alert: String,
    val badge: String,
    val id: String,
    val msgExtInfo: String,
    val sound: String,
    val title: String
)
