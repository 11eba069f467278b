package app.core.di

import android.os.SystemClock
import app.analytics2.Clock

/**
 * Implementation of {@link Clock} that returns {@link SystemClock#elapsedRealtime()}
 */
class ElapsedRealtimeClock : Clock {

    /**
     * Counts from boot including deep sleep, so intervals are unaffected by wall-clock changes.
     */
    override fun getTimestamp(): Long {
        return SystemClock.elapsedRealtime()
    }

}
