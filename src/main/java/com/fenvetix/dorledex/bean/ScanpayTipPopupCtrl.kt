/*
 * Holds one nullable string, isPopup, kept as a string, not a Boolean.
 */
package com.fenvetix.dorledex.bean

data class ScanpayTipPopupCtrl(val isPopup:String?)
