/*
 * Pairs a nullable location string with a nullable toast message.
 */
package com.fenvetix.dorledex.bean

data class BankcardBusiSwitch(val location: String?, val msgToast: String?)
