/*
 * Holds only the app context, fetched lazily from AppContextUtil when first read.
 */
package com.fenvetix.lklbase.utils

object SignaturesCheckPlugin {
    val app by lazy { AppContextUtil.context }


}
