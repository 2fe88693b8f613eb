package com.fenvetix.dorledex.business

import android.content.Context
import com.fenvetix.dorledex.natives.NativeType

/**
 * Builds the business flow of a native key (missing from the tree, written from
 * ActiveNativeUtils.startNative): a NativeType whose businessClass is a Business gets a new
 * instance made with the caller's context; any other type, or no context, gives null.
 */
object BusinessFactory {

    @JvmStatic
    fun get(context: Context?, type: NativeType): Business? {
        val cls = type.businessClass ?: return null
        if (context == null || !Business::class.java.isAssignableFrom(cls)) {
            return null
        }
        return cls.getConstructor(Context::class.java).newInstance(context) as Business
    }
}
