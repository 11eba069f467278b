/*
 * Declares analytics tracking. trackEvent and trackScreen each accept either an AnalyticsEvent or
 * a Screen. Pending events can be observed, uploaded or flushed.
 */
package app.di.component2

import android.support.v4.media.AnalyticsEvent
import app.analytics.screen.Screen
import kotlinx.coroutines.flow.Flow

interface EventTracker {
    fun setLogger(logger: AnalyticsEvent)
    fun trackEvent(event: AnalyticsEvent)
    fun trackEvent(screen: Screen)
    fun trackScreen(screen: Screen)
    fun trackScreen(event: AnalyticsEvent)
    suspend fun uploadPendingEvents()
    fun observePendingEvents(): Flow<Unit>
    fun flush()
}
