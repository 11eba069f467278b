/*
 * A timed value counts as expired only once strictly more than the configured duration, converted
 * to milliseconds, has passed since its timestamp.
 */
package app.cache

import java.util.concurrent.TimeUnit

class ExpiryPolicy(private val duration: Int, private val unit: TimeUnit) {
    fun isExpired(d: TimedValue<*>): Boolean {
        return System.currentTimeMillis() - d.timestamp > unit.toMillis(duration.toLong())
    }
}
