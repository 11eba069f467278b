/*
 * Declares the single contract callers use to send analytics events, screens, transactions and
 * user properties, and to flush.
 */
package analytics

import android.support.v4.media.AnalyticsEvent
import app.analytics.screen.Screen
import user.UserInfo

interface EventSink {
    fun trackEvent(event: AnalyticsEvent)

    fun trackScreen(screen: Screen)

    fun trackTransaction(transaction: Screen)

    fun setUserProperty(name: String?, info: UserInfo?)

    fun flush()
}
