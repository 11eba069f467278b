/*
 * Passes a failure to the ErrorListener, suspends for three seconds, then always answers true.
 */
package app.ui.base

import app.presentation.error.ErrorListener
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

class RetryCoroutine(private val handler: ErrorListener) {
    suspend operator fun invoke(throwable: Throwable): Boolean {
        handler.handle(throwable)
        delay(TimeUnit.SECONDS.toMillis(3))
        return true
    }
}
