/*
 * Tracks the navigator's passcode-required flag and runs passcode navigation only when it turns
 * from not required to required.
 */
package app.lifecycle

import kotlinx.coroutines.flow.catch

class ObservePassAndAuth(private val callbacks: MainLifecycleCallbacks) {

    suspend operator fun invoke() {
        callbacks.navigator.passAndAuthFlow()
            .catch { callbacks.errorLogger.handle(it) }
            .collect {
                if (callbacks.passcodeRequired != it && it) {
                    // Set before the call so the flag is already true when checkPasscodeNavigation
                    // runs.
                    callbacks.passcodeRequired = true
                    callbacks.checkPasscodeNavigation()
                }
                callbacks.passcodeRequired = it
            }
    }
}
