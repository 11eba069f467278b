package app.api

import kotlinx.coroutines.flow.Flow
import push.PushNotification

interface SessionApi {
    /**
     * Takes an Int with no range limit set by the type.
     */
    fun setSessionTimeout(minutes: Int)
    suspend fun refreshSession()
    fun hasPermission(notification: PushNotification): Boolean
    fun endSession()
    fun observeAttempts(): Flow<Int>
    fun setSessionToken(id: String)
    /**
     * The token may be null.
     */
    suspend fun startSession(token: String?)
    suspend fun restoreSession()
}
