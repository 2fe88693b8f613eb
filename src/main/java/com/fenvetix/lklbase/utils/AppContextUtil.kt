/*
 * Resolves the running Application once by reflection, calling
 * ActivityThread.currentActivityThread() and then getApplication(), and caches it for the lazy
 * context properties of the other utilities. Any handled reflection failure, and a null
 * application, surface as NullPointerException. Because a lazy initializer that throws is not
 * cached, the lookup is retried on the next access.
 */
package com.fenvetix.lklbase.utils

import android.app.Application
import java.lang.reflect.InvocationTargetException

object AppContextUtil {

    val context: Application by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        try {
            val activityThread = Class.forName("android.app.ActivityThread")
            val thread = activityThread.getMethod("currentActivityThread").invoke(null)
            val app = activityThread.getMethod("getApplication").invoke(thread)
            app ?: throw NullPointerException("u should init first")
            // A result that is not an Application throws ClassCastException, which the catch
            // clauses below do not handle.
            app as Application
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            throw NullPointerException("u should init first")
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            throw NullPointerException("u should init first")
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
            throw NullPointerException("u should init first")
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            throw NullPointerException("u should init first")
        }
    }

}
