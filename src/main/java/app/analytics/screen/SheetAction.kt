/*
 * Three singleton analytics events marking a sheet being opened, hidden or expanded.
 */
package app.analytics.screen

import android.support.v4.media.AnalyticsEvent

sealed class SheetAction : AnalyticsEvent() {

    object Open : SheetAction()

    object Hide : SheetAction()

    object Expand : SheetAction()
}
