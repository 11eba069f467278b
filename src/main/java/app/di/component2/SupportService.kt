package app.di.component2

import kotlinx.coroutines.flow.Flow
import onboarding.OnboardingStatus
import com.google.firebase.messaging.RemoteMessage

interface SupportService {
    suspend fun submitFeedback(token: String)
    fun observeFeedbackStatus(): Flow<Unit>
    /**
     * Takes a RemoteMessage as its argument, not a file or message.
     */
    suspend fun uploadAttachment(notification: RemoteMessage)

    /**
     * Emits the session status while the user is signed in and null while signed out.
     */
    fun observePassAndAuth(): Flow<OnboardingStatus?>
}
