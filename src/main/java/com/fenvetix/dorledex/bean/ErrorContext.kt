/*
 * Wraps a nullable list of stack entries; null differs from empty.
 */
package com.fenvetix.dorledex.bean

data class ErrorContext(
        val errorStack: List<ErrorStack>?
)
