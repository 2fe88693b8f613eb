/*
 * Holds only the app context, read lazily from AppContextUtil on first access.
 */
package com.fenvetix.lklbase.utils

object ImageUtil {
    val context by lazy { AppContextUtil.context }


}
