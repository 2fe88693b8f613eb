/*
 * A stack entry with an optional error code, a message and a location.
 */
package com.fenvetix.dorledex.bean

data class ErrorStack(
        val errorCode: ErrorCode?,
        val errorMsg: String,
        val location: String
)
