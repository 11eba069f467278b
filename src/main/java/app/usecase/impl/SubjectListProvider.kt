/*
 * Exposes the repository's observeNotifications flow of FaqData lists through the component2
 * NotificationRepository interface, unchanged.
 */
package app.usecase.impl

import app.api.NotificationRepository
import app.faq3.FaqData
import kotlinx.coroutines.flow.Flow

class SubjectListProvider(
    private val repository: NotificationRepository
): app.di.component2.NotificationRepository {
    override fun getNotifications(): Flow<List<FaqData>> =
        repository.observeNotifications()

}
