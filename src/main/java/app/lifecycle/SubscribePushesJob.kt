package app.lifecycle

import app.ui.util.retryWithDelay

class SubscribePushesJob(private val callbacks: MainLifecycleCallbacks) {

    suspend operator fun invoke() {
        // Values are discarded; collecting only keeps the upstream flow running.
        callbacks.featureFlags.changes().retryWithDelay(15).collect { }
    }
}
