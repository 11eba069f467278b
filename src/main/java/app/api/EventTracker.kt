/*
 * Declares analytics tracking: events, screens, actions and errors are logged without suspending,
 * while syncEvents suspends.
 */
package app.api

import android.support.v4.media.AnalyticsEvent
import app.analytics.screen.Screen
import kotlinx.coroutines.flow.Flow
import user.UserInfo

interface EventTracker {
    fun logEvent(event: AnalyticsEvent)
    fun trackScreen(screen: Screen)
    /**
     * Actions are passed as Screen values too.
     */
    fun trackAction(action: Screen)
    fun trackError(message: String?, userInfo: UserInfo?)
    suspend fun syncEvents()
    suspend fun isTrackingEnabled(): Flow<Boolean>
    fun flush()
}
