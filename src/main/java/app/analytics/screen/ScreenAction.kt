/*
 * Sealed set of singleton screen actions, such as back, skip and submit, emitted as analytics
 * events without extra data.
 */
package app.analytics.screen

import android.support.v4.media.AnalyticsEvent

sealed class ScreenAction : AnalyticsEvent() {

    object Back : ScreenAction()

    object Start : ScreenAction()

    object Finish : ScreenAction()

    object Skip : ScreenAction()

    object Confirm : ScreenAction()

    object Submit : ScreenAction()

    object Close : ScreenAction()

}
