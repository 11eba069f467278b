package app.analytics2

import app.analytics.screen.Screen
import com.mixpanel.android.mpmetrics.MixpanelAPI

// the currently viewed screen and the time spent on it
class ScreenTimeState(val clock: Clock, val mixpanel: MixpanelAPI) {
    /**
     * Null before any screen is timed and while the timer is paused.
     */
    var screenStartTime: Long? = null
    var currentScreen: Screen? = null
    var accumulatedMillis: Long = 0
}
