/*
 * Serves pull notifications per placement from a cache in front of NotificationsNetworkStorage,
 * and sends the Visa terms acceptance straight to the API. Callers load a placement with
 * sendMessage and read it through observeMessages.
 */
package app.notifications

import app.offers.IconKind
import kotlinx.coroutines.flow.Flow
import visa.UpdateVisaTncDto
import app.api.ChatRepository
import app.cache.ExpiryPolicy
import app.storage.LocalStorage
import app.dashboard.Dashboard
import java.util.concurrent.TimeUnit

class NotificationsRepositoryImpl(private val networkStorage: NotificationsNetworkStorage) : ChatRepository {

    /**
     * Keyed by placement; loads go through getPullNotifications under a five-minute expiry policy.
     */
    private val localStorage = LocalStorage<IconKind, List<Dashboard>>(10,
            ExpiryPolicy(5, TimeUnit.MINUTES),
            { icon -> networkStorage.getPullNotifications(icon) },
            null)

    override suspend fun joinConversation(pullNotificationId: String) {
        networkStorage.api.updateVisaTnc(UpdateVisaTncDto(true, pullNotificationId))
    }

    override suspend fun sendMessage(category: IconKind) {
        localStorage.fetchData(category)
    }

    override fun observeMessages(category: IconKind): Flow<List<Dashboard>> {
        return localStorage[category]
    }

    override suspend fun editMessage(category: IconKind, id: String) {
        // Drops only the first entry with a matching id; if none matches, the list is returned
        // unchanged.
        localStorage.update(category) { data ->
            data.firstOrNull { it.id == id }?.let { found ->
                data.toMutableList().apply { remove(found)}
            }
                    ?: data
        }
    }
}
