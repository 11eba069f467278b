package app.security2

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Remembers that the passcode was just accepted (tokens were saved after a passcode check), so
 * the app does not ask for it again until postponePasscodeCheck resets the flag.
 */
class SecurityTimer {
    val accepted = AtomicBoolean(false)
    val acceptedEvents = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)

    fun acceptPasscodeAccess() {
        accepted.set(true)
        acceptedEvents.tryEmit(Unit)
    }
}
