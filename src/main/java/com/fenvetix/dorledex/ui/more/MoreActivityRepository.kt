/*
 * Repository for the more screen, exposed as one lazily created, lock-guarded shared instance.
 */
package com.fenvetix.dorledex.ui.more

import com.fenvetix.dorledex.repository.BaseRepository

class MoreActivityRepository : BaseRepository() {
    companion object {
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MoreActivityRepository()
        }
    }
}
