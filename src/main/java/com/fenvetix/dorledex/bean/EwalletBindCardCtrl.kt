/*
 * Holds two nullable strings, bindCardRateHours and bindCardSwitch, with no parsing or checks.
 */
package com.fenvetix.dorledex.bean

data class EwalletBindCardCtrl(val bindCardRateHours:String?,
                               val bindCardSwitch:String?)
