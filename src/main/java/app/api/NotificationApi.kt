/*
 * Declares notifications: Flows of HistoryEntry lists, unread count and RewardTask settings, with
 * suspend calls to mark read, dismiss, clear, refresh and enable push.
 */
package app.api

import model.HistoryEntry
import model.RewardTask
import kotlinx.coroutines.flow.Flow

interface NotificationApi {
    fun observeNotifications(): Flow<List<HistoryEntry>>
    suspend fun markAllRead()
    suspend fun dismissNotification(id: String)
    suspend fun clearNotifications()
    suspend fun refreshNotifications()
    fun observeUnreadCount(): Flow<Int>
    suspend fun enablePush()
    fun observeNotificationSettings(): Flow<List<RewardTask>>
}
