package app.di.component2

import android.support.v4.media.b_2
import kotlinx.coroutines.flow.Flow
import tracking.TrackingEvent

interface EventTracker {
    fun setLogger(logger: b_2)
    fun trackEvent(event: TrackingEvent)
    fun trackScreen(screen: TrackingEvent)
    suspend fun uploadPendingEvents()
    fun observePendingEvents(): Flow<Unit>
    /**
     * Not suspending, unlike uploadPendingEvents, so it needs no coroutine.
     */
    fun flush()
}
