/*
 * Declares session control: start, refresh and restore suspend, timeout, token, end and permission
 * calls do not, and attempts come as a Flow.
 */
package app.api

import kotlinx.coroutines.flow.Flow
import com.google.firebase.messaging.RemoteMessage

interface SessionApi {
    fun setSessionTimeout(attempts: Int)
    suspend fun refreshSession()
    fun hasPermission(notification: RemoteMessage): Boolean
    fun endSession()
    fun observeAttempts(): Flow<Int>
    fun setSessionToken(token: String)
    suspend fun startSession(token: String?)
    suspend fun restoreSession()
}
