package timer

/** Counts a period down second by second (see DefaultCountdownTimer). */
interface CountdownTimer {

    /** Calls onTick with the seconds elapsed, from 0 up to periodInSeconds, one second apart. */
    suspend fun start(periodInSeconds: Int, onTick: (Int) -> Unit)
}
