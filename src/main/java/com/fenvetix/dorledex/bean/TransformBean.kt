/*
 * Wraps one nullable url string, so callers must handle its absence.
 */
package com.fenvetix.dorledex.bean

data class TransformBean(
        val url: String?
)
