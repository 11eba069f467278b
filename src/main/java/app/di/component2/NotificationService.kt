package app.di.component2

import kotlinx.coroutines.flow.Flow
import com.google.firebase.messaging.RemoteMessage

interface NotificationService {
    /**
     * Synchronous setter of the chat launcher's bottom padding in pixels (not the unread count,
     * which observeBadgeCount exposes as a Flow).
     */
    fun setBadgeCount(count: Int)
    suspend fun clearNotifications()
    fun isNotificationHandled(notification: RemoteMessage): Boolean
    fun registerNotifications()
    fun observeBadgeCount(): Flow<Int>
    fun observeNotifications(): Flow<Unit>
    suspend fun sendNotification(message: String)
}
