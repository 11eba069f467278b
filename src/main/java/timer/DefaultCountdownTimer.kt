/*
 * Ticks 0 through the period a second apart, skipping the final wait: period 3 spans three
 * seconds.
 */
package timer

import kotlinx.coroutines.delay

class DefaultCountdownTimer : CountdownTimer {

    override suspend fun start(periodInSeconds: Int, onTick: (Int) -> Unit) {
        for (elapsed in 0..periodInSeconds) {
            onTick(elapsed)
            if (elapsed < periodInSeconds) delay(1000L)
        }
    }
}
