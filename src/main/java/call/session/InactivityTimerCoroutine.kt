/*
 * Waits 30 seconds, then disconnects the call service with Connected; cancelling during the wait
 * prevents the disconnect.
 */
package call.session

import kotlinx.coroutines.delay
import tech.prirelix.global.feature.call.service.CallService

internal class InactivityTimerCoroutine(private val service: CallService) {

    suspend fun start() {
        delay(30000)
        service.disconnect(Connected)
    }
}
