/*
 * Holds one lazily created, lock-guarded LocationGlobalManage instance, and the class declares no
 * other members.
 */
package com.fenvetix.dorledex.natives

class LocationGlobalManage {

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LocationGlobalManage() }
        fun getLazyInstance() : LocationGlobalManage = lazyInstance.value
    }
}
