/*
 * Keeps the feedback-status flow collected, retrying it through retryByTime(15), and ignores every
 * value it emits.
 */
package app.lifecycle

import app.ui.util.FlowExtensions.retryByTime

class SubscribePushesJob(private val callbacks: MainLifecycleCallbacks) {

    suspend operator fun invoke() {
        callbacks.featureFlags.observeFeedbackStatus().retryByTime(15).collect { }
    }
}
