/*
 * Holds one nullable string, Urls; nothing here parses or checks it.
 */
package com.fenvetix.dorledex.bean

data class RedirectThirdURLWhiteListCtrl(val Urls: String?)
