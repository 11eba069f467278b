package app.analytics2

import app.analytics.screen.Screen2
import yi.h_2

// the currently viewed screen and the time spent on it
class ScreenTimeState(val clock: Clock, val mixpanel: h_2) {
    /**
     * Null before any screen is timed and while the timer is paused.
     */
    var screenStartTime: Long? = null
    var currentScreen: Screen2? = null
    var accumulatedMillis: Long = 0
}
