/*
 * Mutable record of an index, name, URL and integer icon value.
 */
package com.fenvetix.dorledex.bean

data class CardBean(var idx: Int, var name: String, var url: String, var icon: Int)
