/*
 * Fans each tracking call out to every EventSink in the injected set, in the set's iteration
 * order. trackAction is delivered as trackTransaction, and trackError is delivered as
 * setUserProperty with the message as the key. syncEvents writes and isTrackingEnabled observes
 * the same preference store, through the first-launch writer and reader.
 */
package app.analytics2

import analytics.EventSink
import android.support.v4.media.AnalyticsEvent
import app.analytics.screen.Screen
import app.api.EventTracker
import data.preference.AnalyticsPreference
import data.preference.FirstAppLaunchReader
import data.preference.FirstAppLaunchWriter
import kotlinx.coroutines.flow.Flow
import user.UserInfo

class CompositeTracker internal constructor(
    private val trackers: Set<@JvmSuppressWildcards EventSink>,
    private val store: AnalyticsPreference,
) : EventTracker {
    override fun logEvent(event: AnalyticsEvent) {
        // An exception thrown by one sink propagates, and the sinks after it in the set are not
        // called.
        trackers.forEach { it.trackEvent(event) }
    }

    override fun trackScreen(screen: Screen) {
        trackers.forEach { it.trackScreen(screen) }
    }

    override fun trackAction(screen: Screen) {
        trackers.forEach { it.trackTransaction(screen) }
    }

    override fun trackError(message: String?, user: UserInfo?) {
        trackers.forEach { it.setUserProperty(message, user) }
    }

    override suspend fun syncEvents() {
        store.store.update(FirstAppLaunchWriter)
    }

    override suspend fun isTrackingEnabled(): Flow<Boolean> {
        return store.store.observe(FirstAppLaunchReader)
    }

    override fun flush() {
        trackers.forEach { it.flush() }
    }
}
