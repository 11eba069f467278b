package app.di.component2

import kotlinx.coroutines.flow.Flow
import push.PushNotification

interface SupportService {
    suspend fun submitFeedback(message: String)
    fun observeFeedbackStatus(): Flow<Unit>
    /**
     * Takes a PushNotification as its argument, not a file or message.
     */
    suspend fun uploadAttachment(notification: PushNotification)
}
