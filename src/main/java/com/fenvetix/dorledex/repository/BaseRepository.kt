/*
 * Base for repositories that moves network and Room work off the caller's thread.
 */
package com.fenvetix.dorledex.repository

import com.fenvetix.dorledex.bean.LKLResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseRepository {
    /**
     * Runs block on Dispatchers.IO and suspends until it returns; exceptions from block reach the
     * caller.
     */
    suspend fun <T> request(block: suspend () -> LKLResult<T>): LKLResult<T> {
        return withContext(Dispatchers.IO) {
            block()
        }
    }

    suspend fun <T> requestRoom(block: suspend () -> T): T {
        return withContext(Dispatchers.IO) {
            block()
        }
    }
}
