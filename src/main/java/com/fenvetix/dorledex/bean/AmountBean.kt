/*
 * Holds a single nullable amount kept as a string, not a number.
 */
package com.fenvetix.dorledex.bean

data class AmountBean(val amount:String?)
