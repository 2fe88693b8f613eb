/*
 * Wraps a single Boolean, kept as a var so it can change after construction.
 */
package com.fenvetix.dorledex.bean

data class NullBean(
    var isTrue: Boolean
)
