/*
 * Listens to the navigator's auth-failure flow and rechecks passcode navigation on each false
 * value; a flow error is logged and ends the collection.
 */
package app.lifecycle

import kotlinx.coroutines.flow.catch

class ObserveAuthFailure(private val callbacks: MainLifecycleCallbacks) {

    suspend operator fun invoke() {
        callbacks.navigator.authFailureFlow()
            .catch { callbacks.errorLogger.handle(it) }
            .collect {
                if (!it) {
                    callbacks.checkPasscodeNavigation()
                }
            }
    }
}
