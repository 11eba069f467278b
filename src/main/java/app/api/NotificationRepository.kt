/*
 * Exposes notifications as a Flow of FaqData lists, never null.
 */
package app.api

import kotlinx.coroutines.flow.Flow
import app.faq3.FaqData

interface NotificationRepository {

    fun observeNotifications(): Flow<List<FaqData>>
}
