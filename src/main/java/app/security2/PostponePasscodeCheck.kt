/*
 * Waits sixty seconds, then clears accepted and signals acceptedEvents.
 */
package app.security2

import kotlinx.coroutines.delay

suspend fun SecurityTimer.postponePasscodeCheck() {
    delay(60 * 1000)
    accepted.set(false)
    acceptedEvents.tryEmit(Unit)
}
