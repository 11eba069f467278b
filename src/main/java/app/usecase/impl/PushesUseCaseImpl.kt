/*
 * Manages the push token and refreshes data when a push arrives. observeFeedbackStatus runs again
 * on each change of the logged-in flag or the session status. Once both allow it, the stored local
 * id goes to the session API, and it is submitted again when it differs from the last device id.
 * uploadAttachment maps an incoming message to a MessageBuilder entry, and for one entry it
 * refreshes currencies and downloads a document per currency.
 */
package app.usecase.impl

import app.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import com.google.firebase.messaging.RemoteMessage
import message.MessageBuilder
import onboarding.OnboardingStatus

class PushesUseCaseImpl(
    private val userRepository: app.api.AuthApi,
    private val tokenRepository: app.api.SystemApi,
    private val pushRepository: app.api.SessionApi,
    private val cacheInvalidator: app.api.CurrencyApi,
    private val chatCache: app.api.DocumentRepository
) : app.di.component2.SupportService {
    override suspend fun submitFeedback(token: String) {
        tokenRepository.saveLocalId(value = token)
        Logger.d("Firebase newToken $token")
    }

    override fun observeFeedbackStatus(): Flow<Unit> {
        return combine(userRepository.observeLoggedIn(), userRepository.observeSession()) { loggedIn, status ->
            if (loggedIn && status.isStarted()) {
                // first() reads the current device id once instead of subscribing, so later id
                // changes do not rerun this block.
                val lastToken = tokenRepository.observeDeviceId().first()
                tokenRepository.getLocalId()?.also {
                    pushRepository.setSessionToken(token = it)
                    if (it != lastToken) {
                        submitFeedback(token = it)
                    } else {
                        Logger.d("Firebase the same and ignore $it")
                    }
                }
            }
        }
    }

    override suspend fun uploadAttachment(notification: RemoteMessage) {
        // getRetryCount is taken as one-based: 5 selects index 4, while 0 or a value past the last
        // entry gives null and returns early.
        val notificationType = MessageBuilder.values().getOrNull(tokenRepository.getRetryCount(notification = notification) - 1)
        // Only the type with ordinal 4 triggers a cache refresh.
        if (notificationType?.ordinal != 4) {
            return
        }
        cacheInvalidator.refreshCurrencies()
        val accounts = cacheInvalidator.observeCurrencies().first()
        accounts.forEach {
            chatCache.downloadDocument(documentId = it.id)
        }
    }

    override fun observePassAndAuth(): Flow<OnboardingStatus?> =
        combine(userRepository.observeLoggedIn(), userRepository.observeSession()) { loggedIn, status ->
            status.takeIf { loggedIn }
        }
}
