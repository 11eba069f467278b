/*
 * Defines a closed set of payload-free screen lifecycle analytics events, each a singleton object,
 * so a when over NavigationEvent can cover every case.
 */
package app.analytics.screen

import android.support.v4.media.AnalyticsEvent

sealed class NavigationEvent : AnalyticsEvent() {
    object Loading : NavigationEvent()
    object Opened : NavigationEvent()
    object Shown : NavigationEvent()
    object Refreshed : NavigationEvent()
    object Retry : NavigationEvent()
    object Paused : NavigationEvent()
    object Resumed : NavigationEvent()
    object Closed : NavigationEvent()
    object Dismissed : NavigationEvent()
}
