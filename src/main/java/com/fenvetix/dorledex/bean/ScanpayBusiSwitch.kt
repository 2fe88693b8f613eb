/*
 * Holds four nullable strings; none of them are checked here.
 */
package com.fenvetix.dorledex.bean

data class ScanpayBusiSwitch(val location: String?, val locationToast: String?, val msgToast: String?, val onOff: String?)
