/*
 * Runs a push message's default flow. The send step is wrapped in runCatching with the service's
 * app settings. That step uploads the message through the token repository and then saves its
 * media through the notification sound provider.
 */
package push.service

import app.presentation.error.runCatching
import com.google.firebase.messaging.RemoteMessage
import tech.prirelix.global.feature.push.service.FirebaseMessagingService

class DefaultFlowCoroutine(private val service: FirebaseMessagingService,
        private val defaultFlowParams: RemoteMessage) {
    suspend operator fun invoke() {
        runCatching(service.appSettings) {
            DefaultFlowSendCoroutine(service, defaultFlowParams).invoke()
        }
    }

    class DefaultFlowSendCoroutine(private val service: FirebaseMessagingService,
            private val defaultFlowParams: RemoteMessage) {
        suspend operator fun invoke() {
            // This runs first, so if it throws, saveMedia is not reached.
            service.tokenRepository.uploadAttachment(defaultFlowParams)
            service.notificationSoundProvider.saveMedia(defaultFlowParams)
        }
    }
}
