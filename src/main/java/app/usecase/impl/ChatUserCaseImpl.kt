/*
 * Implements the notification service by passing every call through to the session API. The one
 * composed path is observeNotifications: it follows the auth token, switches to the session stream
 * for each non-null token, and pushes the token or null into startSession.
 */
package app.usecase.impl

import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class ChatUserCaseImpl(
    private val dataSource: app.api.SessionApi,
    private val userRepository: app.api.AuthApi,
    private val store: app.api.LocalStateApi,
) : app.di.component2.NotificationService {
    override fun setBadgeCount(count: Int) {
        dataSource.setSessionTimeout(attempts = count)
    }

    override suspend fun clearNotifications() {
        dataSource.refreshSession()
    }

    override fun isNotificationHandled(notification: RemoteMessage): Boolean = dataSource.hasPermission(notification)

    override fun registerNotifications() {
        dataSource.endSession()
    }

    override fun observeBadgeCount(): Flow<Int> = dataSource.observeAttempts()

    override fun observeNotifications(): Flow<Unit> {
        // flatMapLatest drops the previous session subscription whenever a new token arrives. A
        // null token skips the session stream and pairs with a null status, and catch ends a
        // failing session stream silently so the outer flow keeps running.
        return userRepository.observeToken().flatMapLatest { token: String? ->
            (token?.let { userRepository.observeSession().map { token to it }.catch { } }
                ?: flowOf(token to null))
        }.map { (token, status) ->
            // The token is only passed on once the session has started; otherwise it is cleared.
            dataSource.startSession(if (status?.isStarted() == true) token else null)
        }
    }

    override suspend fun sendNotification(notification: String) {
        dataSource.setSessionToken(token = notification)
    }
}
