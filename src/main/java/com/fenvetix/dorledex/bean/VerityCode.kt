/*
 * Wraps a single string field, btoken, in a data class with value equality.
 */
package com.fenvetix.dorledex.bean

data class VerityCode(val btoken: String)
