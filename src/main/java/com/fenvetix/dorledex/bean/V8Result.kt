/*
 * Pairs a success flag with a result of covariant type T.
 */
package com.fenvetix.dorledex.bean

data class V8Result<out T>(
        val success: Boolean,
        val resultObj: T
)
