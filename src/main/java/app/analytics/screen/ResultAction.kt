/*
 * Sealed set of result actions reported as analytics events; each is a payload-free singleton
 * object.
 */
package app.analytics.screen

import android.support.v4.media.AnalyticsEvent

sealed class ResultAction : AnalyticsEvent() {

    object Continue : ResultAction()

    object Reset : ResultAction()

    object Select : ResultAction()

    object Resume : ResultAction()

    object Pause : ResultAction()

    object Refresh : ResultAction()

    object Save : ResultAction()
}
