/*
 * Forwards analytics events to the AppsFlyer SDK, using the mapper's name and parameters. Screen,
 * transaction, user-property and flush calls do nothing.
 */
package app.analytics2

import analytics.EventSink
import android.content.Context
import android.support.v4.media.AnalyticsEvent
import app.analytics.screen.Screen
import com.appsflyer.AppsFlyerLib
import user.UserInfo

class AppsFlyerTracker(private val context: Context, private val mapper: AnalyticsMapper) :
    EventSink {

    /**
     * Runs on construction, so the SDK is initialised with the key and context before start is
     * called, and debug logging is then turned off.
     */
    init {
        AppsFlyerLib.getInstance()
            .init(
                "YOUR_APPSFLYER_DEV_KEY",
                null,
                context,
            )
        AppsFlyerLib.getInstance().start(context)
        AppsFlyerLib.getInstance().setDebugLog(false)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        // A null name or null parameter map from the mapper is passed to logEvent unchanged.
        AppsFlyerLib.getInstance().logEvent(context, mapper.eventName(event), mapper.toParams(event))
    }

    override fun trackScreen(screen: Screen) {
        // no op
    }

    override fun trackTransaction(screen: Screen) {
        // no op
    }

    override fun setUserProperty(key: String?, value: UserInfo?) {
        // no op
    }

    override fun flush() {
        // no op
    }
}
