/*
 * Exposes a single parameterless Flow of FaqData lists.
 */
package app.di.component2

import app.faq3.FaqData
import kotlinx.coroutines.flow.Flow

interface NotificationRepository {
    fun getNotifications(): Flow<List<FaqData>>
}
