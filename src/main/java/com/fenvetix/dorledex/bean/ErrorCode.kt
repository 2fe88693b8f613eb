/*
 * Holds five required strings that together identify one error code.
 */
package com.fenvetix.dorledex.bean

data class ErrorCode(
        val errorLevel: String,
        val errorScene: String,
        val errorSpecific: String,
        val errorType: String,
        val version: String
)
