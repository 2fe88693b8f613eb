/*
 * Holds the JSON fields parsed from an ad click's memo string.
 */
package com.fenvetix.dorledex.bean.ad

data class MemoBean(val isDisabled: Boolean, val isShare: Boolean, val message: String, val share: String,
                    val summary: String, val tags: List<String>, val title: String, val webTitle: String)
