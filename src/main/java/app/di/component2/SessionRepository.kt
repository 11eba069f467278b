/*
 * Both Flows are nullable, so collectors must handle a missing user id or token.
 */
package app.di.component2

import kotlinx.coroutines.flow.Flow

interface SessionRepository {
    fun getUserId(): Flow<String?>
    fun getToken(): Flow<String?>
}
