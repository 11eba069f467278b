/*
 * Keyed boolean flags: a synchronous check, a Flow per key, and a suspend clear.
 */
package app.di.component2

import kotlinx.coroutines.flow.Flow

interface UserFlagService {
    suspend fun clearUserFlag(key: String)
    fun isUserFlagged(key: String): Boolean
    fun observeUserFlag(key: String): Flow<Boolean>
}
