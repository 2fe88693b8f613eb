/*
 * Singleton that forwards each dispatched key to one replaceable listener; dispatching with no
 * listener set does nothing.
 */
package com.fenvetix.lklbase.utils

import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class EventUtil {
    var listener: ((key: String) -> Unit)? = null

    fun dispatchEvent(key: String) {
        listener?.invoke(key)
    }

    companion object {
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EventUtil() }
    }
}
