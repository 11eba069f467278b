/*
 * An error handler that logs each throwable at debug level and returns true for every one.
 */
package passcode2

import app.logging.Logger

object PasscodeErrorLogger : (Throwable) -> Boolean {
    override fun invoke(throwable: Throwable): Boolean {
        Logger.d(throwable)
        return true
    }
}
