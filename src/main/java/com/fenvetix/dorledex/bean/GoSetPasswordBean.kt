/*
 * Bundles phoneNum, verityCode and token as three non-null strings with value equality.
 */
package com.fenvetix.dorledex.bean

data class GoSetPasswordBean(val phoneNum:String,
                             val verityCode :String,
                             val token: String)
