/*
 * Holds the score as a non-null String, so callers convert it before doing arithmetic.
 */
package com.fenvetix.dorledex.bean

data class ScoreBean(val score: String)
