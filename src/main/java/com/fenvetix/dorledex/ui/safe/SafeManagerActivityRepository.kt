/*
 * Keeps one repository, built on the first read of instance while holding a lock.
 */
package com.fenvetix.dorledex.ui.safe

import com.fenvetix.dorledex.repository.BaseRepository
import kotlin.LazyThreadSafetyMode

class SafeManagerActivityRepository : BaseRepository() {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SafeManagerActivityRepository()
        }
    }
}
