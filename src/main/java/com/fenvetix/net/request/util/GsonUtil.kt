/*
 * Holds one shared Gson, created lazily under a lock on first access.
 */
package com.fenvetix.net.request.util

import com.google.gson.Gson

class GsonUtil {

    companion object {
        val INSTANCE: Gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Gson() }
    }
}
